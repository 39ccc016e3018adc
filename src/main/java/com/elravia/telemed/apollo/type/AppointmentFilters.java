/*
 * Holds a set of optional appointment filter criteria and serializes them as a GraphQL input
 * object. Each of the eight criteria is wrapped in an Input, so it can be absent, an explicit null
 * or a value. The Builder starts every criterion absent, and build() hands its Input references
 * straight to the constructor. marshaller() walks the criteria in a fixed order and writes only
 * the defined ones. equals() and hashCode() work on the same Input wrappers, so they see the
 * absent or explicit-null state as well as the value.
 */
package com.elravia.telemed.apollo.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

/**
 * The fields are final and assigned only by the package-private constructor, so the Builder is the
 * public way to make an instance.
 */
public final class AppointmentFilters implements InputType {
  /**
   * An Input with defined false leaves the criterion out of the request entirely, while defined
   * true with a null value sends an explicit null.
   */
  private final Input<List<Integer>> serviceIds;

  private final Input<List<ConversationStatusFilter>> lastConversationStatuses;

  private final Input<List<AppointmentState>> appointmentState;

  private final Input<DateFilter> date;

  private final Input<List<AssignmentType>> assignment;

  private final Input<List<QueueType>> appointmentServiceQueueType;

  private final Input<List<FilePrerequisiteStatus>> filePrerequisitesStatus;

  /**
   * A boxed Boolean, so a defined Input can still carry null.
   */
  private final Input<Boolean> isGroupAppointment;

  /**
   * Holds the cached hash, and is meaningful only after $hashCodeMemoized has been set to true.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Does no null checks of its own; it relies on the Builder defaulting each field to
   * Input.absent() and on checkNotNull in the *Input setters.
   */
  AppointmentFilters(Input<List<Integer>> serviceIds,
      Input<List<ConversationStatusFilter>> lastConversationStatuses,
      Input<List<AppointmentState>> appointmentState, Input<DateFilter> date,
      Input<List<AssignmentType>> assignment,
      Input<List<QueueType>> appointmentServiceQueueType,
      Input<List<FilePrerequisiteStatus>> filePrerequisitesStatus,
      Input<Boolean> isGroupAppointment) {
    this.serviceIds = serviceIds;
    this.lastConversationStatuses = lastConversationStatuses;
    this.appointmentState = appointmentState;
    this.date = date;
    this.assignment = assignment;
    this.appointmentServiceQueueType = appointmentServiceQueueType;
    this.filePrerequisitesStatus = filePrerequisitesStatus;
    this.isGroupAppointment = isGroupAppointment;
  }

  /**
   * Returns the wrapped value, which is null both when the criterion is absent and when it was set
   * to null, so callers cannot tell those cases apart through the accessors.
   */
  public List<Integer> serviceIds() {
    return this.serviceIds.value;
  }

  public List<ConversationStatusFilter> lastConversationStatuses() {
    return this.lastConversationStatuses.value;
  }

  public List<AppointmentState> appointmentState() {
    return this.appointmentState.value;
  }

  public DateFilter date() {
    return this.date.value;
  }

  public List<AssignmentType> assignment() {
    return this.assignment.value;
  }

  public List<QueueType> appointmentServiceQueueType() {
    return this.appointmentServiceQueueType.value;
  }

  public List<FilePrerequisiteStatus> filePrerequisitesStatus() {
    return this.filePrerequisitesStatus.value;
  }

  public Boolean isGroupAppointment() {
    return this.isGroupAppointment.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // Criteria are written in declaration order, and any whose Input is not defined produce no
    // output at all.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (AppointmentFilters.this.serviceIds.defined) {
          // A defined but null list is written as a null value, not as an empty list; otherwise
          // the ListWriter reads the field when the writer calls it.
          writer.writeList("serviceIds", AppointmentFilters.this.serviceIds.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (Integer $item : AppointmentFilters.this.serviceIds.value) {
                listItemWriter.writeInt($item);
              }
            }
          } : null);
        }
        if (AppointmentFilters.this.lastConversationStatuses.defined) {
          writer.writeList("lastConversationStatuses", AppointmentFilters.this.lastConversationStatuses.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (ConversationStatusFilter $item : AppointmentFilters.this.lastConversationStatuses.value) {
                // Enum items go out as their rawValue strings, and a null element becomes a null
                // entry in the list rather than being dropped.
                listItemWriter.writeString($item != null ? $item.rawValue() : null);
              }
            }
          } : null);
        }
        if (AppointmentFilters.this.appointmentState.defined) {
          writer.writeList("appointmentState", AppointmentFilters.this.appointmentState.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (AppointmentState $item : AppointmentFilters.this.appointmentState.value) {
                listItemWriter.writeString($item != null ? $item.rawValue() : null);
              }
            }
          } : null);
        }
        if (AppointmentFilters.this.date.defined) {
          // The nested DateFilter writes itself through its own marshaller; a defined null date is
          // written as an explicit null object.
          writer.writeObject("date", AppointmentFilters.this.date.value != null ? AppointmentFilters.this.date.value.marshaller() : null);
        }
        if (AppointmentFilters.this.assignment.defined) {
          writer.writeList("assignment", AppointmentFilters.this.assignment.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (AssignmentType $item : AppointmentFilters.this.assignment.value) {
                listItemWriter.writeString($item != null ? $item.rawValue() : null);
              }
            }
          } : null);
        }
        if (AppointmentFilters.this.appointmentServiceQueueType.defined) {
          writer.writeList("appointmentServiceQueueType", AppointmentFilters.this.appointmentServiceQueueType.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (QueueType $item : AppointmentFilters.this.appointmentServiceQueueType.value) {
                listItemWriter.writeString($item != null ? $item.rawValue() : null);
              }
            }
          } : null);
        }
        if (AppointmentFilters.this.filePrerequisitesStatus.defined) {
          writer.writeList("filePrerequisitesStatus", AppointmentFilters.this.filePrerequisitesStatus.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (FilePrerequisiteStatus $item : AppointmentFilters.this.filePrerequisitesStatus.value) {
                listItemWriter.writeString($item != null ? $item.rawValue() : null);
              }
            }
          } : null);
        }
        if (AppointmentFilters.this.isGroupAppointment.defined) {
          // The value is passed as is, so a defined null is handed to writeBoolean as null.
          writer.writeBoolean("isGroupAppointment", AppointmentFilters.this.isGroupAppointment.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // The hash is computed on the first call and reused afterwards. Each step multiplies by
    // 1000003 and XORs in the next field's hash, with int overflow wrapping around. For example,
    // the first step turns h = 1 into 1000003 before XORing in the hash of serviceIds.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= serviceIds.hashCode();
      h *= 1000003;
      h ^= lastConversationStatuses.hashCode();
      h *= 1000003;
      h ^= appointmentState.hashCode();
      h *= 1000003;
      h ^= date.hashCode();
      h *= 1000003;
      h ^= assignment.hashCode();
      h *= 1000003;
      h ^= appointmentServiceQueueType.hashCode();
      h *= 1000003;
      h ^= filePrerequisitesStatus.hashCode();
      h *= 1000003;
      h ^= isGroupAppointment.hashCode();
      // The hash is stored before the flag is set, and both fields are volatile, so a thread that
      // reads the flag as true also sees the stored hash.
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
    if (o instanceof AppointmentFilters) {
      AppointmentFilters that = (AppointmentFilters) o;
      // Compares the same eight Input fields that hashCode mixes, keeping equals and hashCode
      // consistent.
      return this.serviceIds.equals(that.serviceIds)
       && this.lastConversationStatuses.equals(that.lastConversationStatuses)
       && this.appointmentState.equals(that.appointmentState)
       && this.date.equals(that.date)
       && this.assignment.equals(that.assignment)
       && this.appointmentServiceQueueType.equals(that.appointmentServiceQueueType)
       && this.filePrerequisitesStatus.equals(that.filePrerequisitesStatus)
       && this.isGroupAppointment.equals(that.isGroupAppointment);
    }
    return false;
  }

  /**
   * Every criterion starts absent, so build() with no setter calls yields a filter that marshals
   * to an empty object.
   */
  public static final class Builder {
    private Input<List<Integer>> serviceIds = Input.absent();

    private Input<List<ConversationStatusFilter>> lastConversationStatuses = Input.absent();

    private Input<List<AppointmentState>> appointmentState = Input.absent();

    private Input<DateFilter> date = Input.absent();

    private Input<List<AssignmentType>> assignment = Input.absent();

    private Input<List<QueueType>> appointmentServiceQueueType = Input.absent();

    private Input<List<FilePrerequisiteStatus>> filePrerequisitesStatus = Input.absent();

    private Input<Boolean> isGroupAppointment = Input.absent();

    Builder() {
    }

    /**
     * The plain setters wrap their argument with fromNullable, so passing null marks the criterion
     * as defined with a null value, which sends an explicit null instead of omitting it.
     */
    public Builder serviceIds(List<Integer> serviceIds) {
      this.serviceIds = Input.fromNullable(serviceIds);
      return this;
    }

    public Builder lastConversationStatuses(
        List<ConversationStatusFilter> lastConversationStatuses) {
      this.lastConversationStatuses = Input.fromNullable(lastConversationStatuses);
      return this;
    }

    public Builder appointmentState(List<AppointmentState> appointmentState) {
      this.appointmentState = Input.fromNullable(appointmentState);
      return this;
    }

    public Builder date(DateFilter date) {
      this.date = Input.fromNullable(date);
      return this;
    }

    public Builder assignment(List<AssignmentType> assignment) {
      this.assignment = Input.fromNullable(assignment);
      return this;
    }

    public Builder appointmentServiceQueueType(
        List<QueueType> appointmentServiceQueueType) {
      this.appointmentServiceQueueType = Input.fromNullable(appointmentServiceQueueType);
      return this;
    }

    public Builder filePrerequisitesStatus(
        List<FilePrerequisiteStatus> filePrerequisitesStatus) {
      this.filePrerequisitesStatus = Input.fromNullable(filePrerequisitesStatus);
      return this;
    }

    public Builder isGroupAppointment(Boolean isGroupAppointment) {
      this.isGroupAppointment = Input.fromNullable(isGroupAppointment);
      return this;
    }

    /**
     * The *Input setters store the given Input unchanged, which lets a caller put a criterion back
     * to absent with Input.absent(). A null Input is rejected by checkNotNull.
     */
    public Builder serviceIdsInput(Input<List<Integer>> serviceIds) {
      this.serviceIds = Utils.checkNotNull(serviceIds, "serviceIds == null");
      return this;
    }

    public Builder lastConversationStatusesInput(
        Input<List<ConversationStatusFilter>> lastConversationStatuses) {
      this.lastConversationStatuses = Utils.checkNotNull(lastConversationStatuses, "lastConversationStatuses == null");
      return this;
    }

    public Builder appointmentStateInput(
        Input<List<AppointmentState>> appointmentState) {
      this.appointmentState = Utils.checkNotNull(appointmentState, "appointmentState == null");
      return this;
    }

    public Builder dateInput(Input<DateFilter> date) {
      this.date = Utils.checkNotNull(date, "date == null");
      return this;
    }

    public Builder assignmentInput(
        Input<List<AssignmentType>> assignment) {
      this.assignment = Utils.checkNotNull(assignment, "assignment == null");
      return this;
    }

    public Builder appointmentServiceQueueTypeInput(
        Input<List<QueueType>> appointmentServiceQueueType) {
      this.appointmentServiceQueueType = Utils.checkNotNull(appointmentServiceQueueType, "appointmentServiceQueueType == null");
      return this;
    }

    public Builder filePrerequisitesStatusInput(
        Input<List<FilePrerequisiteStatus>> filePrerequisitesStatus) {
      this.filePrerequisitesStatus = Utils.checkNotNull(filePrerequisitesStatus, "filePrerequisitesStatus == null");
      return this;
    }

    public Builder isGroupAppointmentInput(Input<Boolean> isGroupAppointment) {
      this.isGroupAppointment = Utils.checkNotNull(isGroupAppointment, "isGroupAppointment == null");
      return this;
    }

    /**
     * Does no validation, because every criterion is optional. The setters replace the Builder's
     * references rather than mutating an Input, so setter calls made after build() do not alter an
     * object already built.
     */
    public AppointmentFilters build() {
      return new AppointmentFilters(serviceIds, lastConversationStatuses, appointmentState, date, assignment, appointmentServiceQueueType, filePrerequisitesStatus, isGroupAppointment);
    }
  }
}
