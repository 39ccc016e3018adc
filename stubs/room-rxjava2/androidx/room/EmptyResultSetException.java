/*
 * Stand-in for androidx.room.EmptyResultSetException (androidx.room:room-rxjava2, which no
 * registry serves for Room 2.2.5): thrown by a DAO's Single query that found no row.
 */
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
