/*
 * Carries the appointment, conversation type and participant list needed to create a conversation,
 * and serializes them as GraphQL input. The Builder's build() checks all three for null before
 * constructing, so the object's fields are never null, though list items may be. marshaller()
 * writes the appointment id, then the enum's raw string, then each participant through its own
 * marshaller. equals and hashCode use the same three fields, and the hash is cached after the
 * first call.
 */
package com.elravia.telemed.apollo.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class CreateConversationInput implements InputType {
  private final String appointmentId;

  private final ConversationType type;

  private final List<ParticipantInput> participants;

  private volatile transient int $hashCode;

  private volatile transient boolean $hashCodeMemoized;

  CreateConversationInput(@NotNull String appointmentId, @NotNull ConversationType type,
      @NotNull List<ParticipantInput> participants) {
    this.appointmentId = appointmentId;
    this.type = type;
    this.participants = participants;
  }

  public @NotNull String appointmentId() {
    return this.appointmentId;
  }

  public @NotNull ConversationType type() {
    return this.type;
  }

  public @NotNull List<ParticipantInput> participants() {
    return this.participants;
  }

  public static @NotNull Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("appointmentId", appointmentId);

        // The enum goes out as its raw string, so $UNKNOWN would be sent as the literal
        // "$UNKNOWN".
        writer.writeString("type", type.rawValue());

        writer.writeList("participants", new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                // Each participant is nested through its own marshaller; a null entry is written
                // as a null object rather than skipped, so the list length is kept.
                for (ParticipantInput $item : participants) {
                  listItemWriter.writeObject($item != null ? $item.marshaller() : null);
                }
              }
            });
      }
    };
  }

  @Override
  public int hashCode() {
    // Same 1000003 multiply-and-XOR scheme as the other inputs; the list's hash is taken once, at
    // the first call, from the elements present then.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= appointmentId.hashCode();
      h *= 1000003;
      h ^= type.hashCode();
      h *= 1000003;
      h ^= participants.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateConversationInput) {
      CreateConversationInput that = (CreateConversationInput) o;
      return this.appointmentId.equals(that.appointmentId)
       && this.type.equals(that.type)
       && this.participants.equals(that.participants);
    }
    return false;
  }

  public static final class Builder {
    private @NotNull String appointmentId;

    private @NotNull ConversationType type;

    private @NotNull List<ParticipantInput> participants;

    Builder() {
    }

    public @NotNull Builder appointmentId(@NotNull String appointmentId) {
      this.appointmentId = appointmentId;
      return this;
    }

    public @NotNull Builder type(@NotNull ConversationType type) {
      this.type = type;
      return this;
    }

    public @NotNull Builder participants(@NotNull List<ParticipantInput> participants) {
      this.participants = participants;
      return this;
    }

    /**
     * All three fields are required; a missing one throws from Utils.checkNotNull with the given
     * message, e.g. "type == null".
     */
    public CreateConversationInput build() {
      Utils.checkNotNull(appointmentId, "appointmentId == null");
      Utils.checkNotNull(type, "type == null");
      Utils.checkNotNull(participants, "participants == null");
      return new CreateConversationInput(appointmentId, type, participants);
    }
  }
}
