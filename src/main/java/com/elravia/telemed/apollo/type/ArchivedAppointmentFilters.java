/*
 * Holds a fixed set of filter criteria for archived appointments and serializes it as a GraphQL
 * input object. Callers fill a Builder whose fields start absent, and build() passes those
 * wrappers to the package-private constructor. Each field is an Input wrapper whose defined flag
 * decides whether the marshaller writes the field at all. Its value may still be null, and it is
 * then written as an explicit null. Enum values are sent as their rawValue strings and the nested
 * date filter through its own marshaller, while hashCode and equals compare the wrappers field by
 * field.
 */
package com.elravia.telemed.apollo.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

public final class ArchivedAppointmentFilters implements InputType {
  /**
   * Every field is an Input wrapper rather than a bare value, so "not set" (absent, skipped by
   * marshal) can be told apart from "set to null" (written as null).
   */
  private final Input<List<Integer>> serviceIds;

  private final Input<List<ConversationStatusFilter>> lastConversationStatuses;

  private final Input<List<AppointmentState>> appointmentState;

  private final Input<DateFilter> date;

  private final Input<List<AssignmentType>> assignment;

  private final Input<List<QueueType>> appointmentServiceQueueType;

  private final Input<List<FilePrerequisiteStatus>> filePrerequisitesStatus;

  private final Input<Boolean> isGroupAppointment;

  private final Input<List<AppointmentStatus>> appointmentStatus;

  /**
   * Hash cache filled by the first hashCode call and paired with the flag below; both are volatile
   * so another thread sees the stored value and the flag.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Package-private, so outside code goes through builder(). The wrappers are stored as given and
   * none may be null, because hashCode, equals and marshal call them without checks.
   */
  ArchivedAppointmentFilters(Input<List<Integer>> serviceIds,
      Input<List<ConversationStatusFilter>> lastConversationStatuses,
      Input<List<AppointmentState>> appointmentState, Input<DateFilter> date,
      Input<List<AssignmentType>> assignment, Input<List<QueueType>> appointmentServiceQueueType,
      Input<List<FilePrerequisiteStatus>> filePrerequisitesStatus,
      Input<Boolean> isGroupAppointment, Input<List<AppointmentStatus>> appointmentStatus) {
    this.serviceIds = serviceIds;
    this.lastConversationStatuses = lastConversationStatuses;
    this.appointmentState = appointmentState;
    this.date = date;
    this.assignment = assignment;
    this.appointmentServiceQueueType = appointmentServiceQueueType;
    this.filePrerequisitesStatus = filePrerequisitesStatus;
    this.isGroupAppointment = isGroupAppointment;
    this.appointmentStatus = appointmentStatus;
  }

  /**
   * Accessors unwrap the Input, so an absent field and one set explicitly to null both return null
   * here; only marshal, which reads the defined flag, treats them differently.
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

  /**
   * Boxed Boolean that is null when unset or set to null, so unboxing the result directly can
   * throw NullPointerException.
   */
  public Boolean isGroupAppointment() {
    return this.isGroupAppointment.value;
  }

  public List<AppointmentStatus> appointmentStatus() {
    return this.appointmentStatus.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // The returned marshaller reads the fields when marshal runs, not when marshaller() is called.
    // It writes each defined field in declaration order, under its field name as the key.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (ArchivedAppointmentFilters.this.serviceIds.defined) {
          // For a defined list, a null value writes the key with a null list; otherwise a
          // ListWriter streams each element. For example, serviceIds [3, 7] writes two ints, and
          // an empty list is written as empty rather than skipped.
          writer.writeList("serviceIds", ArchivedAppointmentFilters.this.serviceIds.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (Integer _item : ArchivedAppointmentFilters.this.serviceIds.value) {
                listItemWriter.writeInt(_item);
              }
            }
          } : null);
        }
        if (ArchivedAppointmentFilters.this.lastConversationStatuses.defined) {
          writer.writeList("lastConversationStatuses", ArchivedAppointmentFilters.this.lastConversationStatuses.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (ConversationStatusFilter _item : ArchivedAppointmentFilters.this.lastConversationStatuses.value) {
                // Enum elements go out as their rawValue strings; a null element stays a null
                // entry, so list positions are kept.
                listItemWriter.writeString(_item != null ? _item.rawValue() : null);
              }
            }
          } : null);
        }
        if (ArchivedAppointmentFilters.this.appointmentState.defined) {
          writer.writeList("appointmentState", ArchivedAppointmentFilters.this.appointmentState.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (AppointmentState _item : ArchivedAppointmentFilters.this.appointmentState.value) {
                listItemWriter.writeString(_item != null ? _item.rawValue() : null);
              }
            }
          } : null);
        }
        if (ArchivedAppointmentFilters.this.date.defined) {
          // The nested DateFilter serializes itself through its own marshaller; an explicit null
          // date writes the key with a null object.
          writer.writeObject("date", ArchivedAppointmentFilters.this.date.value != null ? ArchivedAppointmentFilters.this.date.value.marshaller() : null);
        }
        if (ArchivedAppointmentFilters.this.assignment.defined) {
          writer.writeList("assignment", ArchivedAppointmentFilters.this.assignment.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (AssignmentType _item : ArchivedAppointmentFilters.this.assignment.value) {
                listItemWriter.writeString(_item != null ? _item.rawValue() : null);
              }
            }
          } : null);
        }
        if (ArchivedAppointmentFilters.this.appointmentServiceQueueType.defined) {
          writer.writeList("appointmentServiceQueueType", ArchivedAppointmentFilters.this.appointmentServiceQueueType.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (QueueType _item : ArchivedAppointmentFilters.this.appointmentServiceQueueType.value) {
                listItemWriter.writeString(_item != null ? _item.rawValue() : null);
              }
            }
          } : null);
        }
        if (ArchivedAppointmentFilters.this.filePrerequisitesStatus.defined) {
          writer.writeList("filePrerequisitesStatus", ArchivedAppointmentFilters.this.filePrerequisitesStatus.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (FilePrerequisiteStatus _item : ArchivedAppointmentFilters.this.filePrerequisitesStatus.value) {
                listItemWriter.writeString(_item != null ? _item.rawValue() : null);
              }
            }
          } : null);
        }
        if (ArchivedAppointmentFilters.this.isGroupAppointment.defined) {
          // The defined value, possibly null, goes straight to writeBoolean with no null branch,
          // unlike the list and object fields.
          writer.writeBoolean("isGroupAppointment", ArchivedAppointmentFilters.this.isGroupAppointment.value);
        }
        if (ArchivedAppointmentFilters.this.appointmentStatus.defined) {
          writer.writeList("appointmentStatus", ArchivedAppointmentFilters.this.appointmentStatus.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (AppointmentStatus _item : ArchivedAppointmentFilters.this.appointmentStatus.value) {
                listItemWriter.writeString(_item != null ? _item.rawValue() : null);
              }
            }
          } : null);
        }
      }
    };
  }

  /**
   * Entry point for construction; each call returns a fresh Builder with every field absent.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable accumulator in which every field starts as Input.absent(), so unset filters are left
   * out of the serialized object. Setters return this for chaining, and a later call on the same
   * field replaces the earlier one.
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

    private Input<List<AppointmentStatus>> appointmentStatus = Input.absent();

    Builder() {
    }

    public Builder serviceIds(List<Integer> serviceIds) {
      // Value setters wrap with Input.fromNullable, which marks the field defined even for null.
      // So serviceIds(null) sends an explicit null, while never calling it leaves the field out.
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

    public Builder appointmentStatus(List<AppointmentStatus> appointmentStatus) {
      this.appointmentStatus = Input.fromNullable(appointmentStatus);
      return this;
    }

    public Builder serviceIdsInput(Input<List<Integer>> serviceIds) {
      // The *Input setters take a ready-made wrapper, so passing Input.absent() unsets a field
      // again. checkNotNull rejects a null wrapper with the given message, which keeps every
      // stored field non-null.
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

    public Builder assignmentInput(Input<List<AssignmentType>> assignment) {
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

    public Builder appointmentStatusInput(
        Input<List<AppointmentStatus>> appointmentStatus) {
      this.appointmentStatus = Utils.checkNotNull(appointmentStatus, "appointmentStatus == null");
      return this;
    }

    /**
     * Performs no validation and leaves the builder usable; a second build() yields another
     * instance sharing the same Input wrappers.
     */
    public ArchivedAppointmentFilters build() {
      return new ArchivedAppointmentFilters(serviceIds, lastConversationStatuses, appointmentState, date, assignment, appointmentServiceQueueType, filePrerequisitesStatus, isGroupAppointment, appointmentStatus);
    }
  }

  @Override
  public int hashCode() {
    // Computed once and cached; later calls return the stored value without rereading the fields.
    if (!$hashCodeMemoized) {
      int h = 1;
      // Multiply-then-XOR mixing over the nine wrappers in declaration order, with int overflow
      // wrapping silently. The first round gives 1 * 1000003 = 1000003, which is then XORed with
      // the serviceIds hash; the next multiply already exceeds the int range and wraps. Swapping
      // the field order changes the result.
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
      h *= 1000003;
      h ^= appointmentStatus.hashCode();
      // Store order matters: setting the flag first could let another thread return the default 0
      // before the hash is written.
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
    // instanceof rejects null and other types, and since the class is final no subclass can break
    // symmetry.
    if (o instanceof ArchivedAppointmentFilters) {
      ArchivedAppointmentFilters that = (ArchivedAppointmentFilters) o;
      // Compares the same nine wrappers that hashCode mixes, so equal objects produce equal
      // hashes; each comparison goes to Input.equals and stops at the first mismatch.
      return this.serviceIds.equals(that.serviceIds)
        && this.lastConversationStatuses.equals(that.lastConversationStatuses)
        && this.appointmentState.equals(that.appointmentState)
        && this.date.equals(that.date)
        && this.assignment.equals(that.assignment)
        && this.appointmentServiceQueueType.equals(that.appointmentServiceQueueType)
        && this.filePrerequisitesStatus.equals(that.filePrerequisitesStatus)
        && this.isGroupAppointment.equals(that.isGroupAppointment)
        && this.appointmentStatus.equals(that.appointmentStatus);
    }
    return false;
  }
}
