/*
 * Carries appointment data as a GraphQL input object. A contract id, a participant list and a
 * subject are always written, while a schedule and a list of allowed conversation types are
 * optional Inputs. The Builder collects the values, and build() rejects a null participant list or
 * subject before calling the constructor. marshaller() writes the required fields unconditionally
 * and the optional ones only when defined. equals() and hashCode() both cover all five fields.
 */
package com.elravia.telemed.apollo.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

public final class AppointmentInput implements InputType {
  /**
   * A primitive int, so it can be neither absent nor null and is always written.
   */
  private final int contractId;

  private final List<ParticipantInput> participants;

  private final Input<ScheduleInput> schedule;

  private final SubjectInput subject;

  private final Input<List<ConversationType>> allowedConversationTypes;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Performs no checks of its own; build() has already rejected a null participant list or
   * subject.
   */
  AppointmentInput(int contractId, List<ParticipantInput> participants,
      Input<ScheduleInput> schedule, SubjectInput subject,
      Input<List<ConversationType>> allowedConversationTypes) {
    this.contractId = contractId;
    this.participants = participants;
    this.schedule = schedule;
    this.subject = subject;
    this.allowedConversationTypes = allowedConversationTypes;
  }

  public int contractId() {
    return this.contractId;
  }

  public List<ParticipantInput> participants() {
    return this.participants;
  }

  /**
   * Returns null both when no schedule was given and when it was set to null.
   */
  public ScheduleInput schedule() {
    return this.schedule.value;
  }

  public SubjectInput subject() {
    return this.subject;
  }

  public List<ConversationType> allowedConversationTypes() {
    return this.allowedConversationTypes.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Required fields are written every time. The order is contractId, participants, schedule,
        // subject, allowedConversationTypes.
        writer.writeInt("contractId", AppointmentInput.this.contractId);
        writer.writeList("participants", new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            // participants is non-null because of the check in build(). A null element is written
            // as a null object, and any other element is written through its own marshaller.
            for (ParticipantInput $item : AppointmentInput.this.participants) {
              listItemWriter.writeObject($item != null ? $item.marshaller() : null);
            }
          }
        });
        if (AppointmentInput.this.schedule.defined) {
          writer.writeObject("schedule", AppointmentInput.this.schedule.value != null ? AppointmentInput.this.schedule.value.marshaller() : null);
        }
        // Calls subject.marshaller() with no null check, relying on build() having rejected a null
        // subject.
        writer.writeObject("subject", AppointmentInput.this.subject.marshaller());
        if (AppointmentInput.this.allowedConversationTypes.defined) {
          // If the list is defined but null, an explicit null is sent; otherwise each conversation
          // type is sent as its rawValue string.
          writer.writeList("allowedConversationTypes", AppointmentInput.this.allowedConversationTypes.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (ConversationType $item : AppointmentInput.this.allowedConversationTypes.value) {
                listItemWriter.writeString($item != null ? $item.rawValue() : null);
              }
            }
          } : null);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      // The int is mixed in directly. For example, with contractId 7 the hash becomes 1000003 ^ 7
      // = 1000004 at this step.
      h ^= contractId;
      h *= 1000003;
      h ^= participants.hashCode();
      h *= 1000003;
      h ^= schedule.hashCode();
      h *= 1000003;
      h ^= subject.hashCode();
      h *= 1000003;
      h ^= allowedConversationTypes.hashCode();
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
    if (o instanceof AppointmentInput) {
      AppointmentInput that = (AppointmentInput) o;
      return this.contractId == that.contractId
       && this.participants.equals(that.participants)
       && this.schedule.equals(that.schedule)
       && this.subject.equals(that.subject)
       && this.allowedConversationTypes.equals(that.allowedConversationTypes);
    }
    return false;
  }

  public static final class Builder {
    /**
     * Defaults to 0, and build() never checks it, so a Builder that never sets contractId sends 0.
     */
    private int contractId;

    private List<ParticipantInput> participants;

    private Input<ScheduleInput> schedule = Input.absent();

    private SubjectInput subject;

    private Input<List<ConversationType>> allowedConversationTypes = Input.absent();

    Builder() {
    }

    public Builder contractId(int contractId) {
      this.contractId = contractId;
      return this;
    }

    /**
     * participants and subject are stored raw, not wrapped in an Input, so a null here is caught
     * only when build() runs.
     */
    public Builder participants(List<ParticipantInput> participants) {
      this.participants = participants;
      return this;
    }

    public Builder schedule(ScheduleInput schedule) {
      this.schedule = Input.fromNullable(schedule);
      return this;
    }

    public Builder subject(SubjectInput subject) {
      this.subject = subject;
      return this;
    }

    public Builder allowedConversationTypes(List<ConversationType> allowedConversationTypes) {
      this.allowedConversationTypes = Input.fromNullable(allowedConversationTypes);
      return this;
    }

    public Builder scheduleInput(Input<ScheduleInput> schedule) {
      this.schedule = Utils.checkNotNull(schedule, "schedule == null");
      return this;
    }

    public Builder allowedConversationTypesInput(
        Input<List<ConversationType>> allowedConversationTypes) {
      this.allowedConversationTypes = Utils.checkNotNull(allowedConversationTypes, "allowedConversationTypes == null");
      return this;
    }

    /**
     * These checks run before construction, so marshal and hashCode can dereference participants
     * and subject without checking them.
     */
    public AppointmentInput build() {
      Utils.checkNotNull(participants, "participants == null");
      Utils.checkNotNull(subject, "subject == null");
      return new AppointmentInput(contractId, participants, schedule, subject, allowedConversationTypes);
    }
  }
}
