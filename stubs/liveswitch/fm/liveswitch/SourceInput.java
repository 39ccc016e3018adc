/*
 * Stand-in for fm.liveswitch.SourceInput (LiveSwitch video SDK, commercial; no registry serves
 * it). One input of a source, such as a camera.
 */
package fm.liveswitch;

public class SourceInput {
    private final String id;
    private final String name;

    public SourceInput(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
