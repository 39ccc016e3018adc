/*
 * Describes a prescription update and writes it into a GraphQL request. appointmentId and
 * prescriptionId are required-style fields that marshal() writes on every call. The other ten
 * fields are Input wrappers written only when defined, so a partial update sends just the fields
 * the caller touched. The Builder starts every wrapper as Input.absent(), lets callers set plain
 * values or ready-made wrappers, and build() rejects a null appointmentId. equals and the memoized
 * hashCode cover all twelve fields in the same order.
 */
package com.elravia.telemed.apollo.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class UpdatePrescriptionInput implements InputType {
  /**
   * A plain String, not wrapped. build() guarantees it is non-null, and hashCode and equals
   * dereference it on that basis.
   */
  private final String appointmentId;

  /**
   * Primitive int; it is 0 when the builder never set it.
   */
  private final int prescriptionId;

  /**
   * A nested input object. When defined and non-null, it is serialized through its own marshaller.
   */
  private final Input<DrugInput> drug;

  private final Input<String> drugName;

  private final Input<String> dose;

  private final Input<MedicationFrequency> medicationFrequency;

  /**
   * The boxed Double lets an explicit null be held inside a defined Input.
   */
  private final Input<Double> frequency;

  private final Input<Unit> frequencyUnit;

  private final Input<Double> duration;

  private final Input<Unit> durationUnit;

  private final Input<String> comment;

  private final Input<PrescriptionStatus> status;

  /**
   * Cache for hashCode(); it is excluded from Java serialization because it is transient.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Package-private and without validation. Instances are expected to come from Builder.build(),
   * which performs the one null check.
   */
  UpdatePrescriptionInput(String appointmentId, int prescriptionId, Input<DrugInput> drug,
      Input<String> drugName, Input<String> dose, Input<MedicationFrequency> medicationFrequency,
      Input<Double> frequency, Input<Unit> frequencyUnit, Input<Double> duration,
      Input<Unit> durationUnit, Input<String> comment, Input<PrescriptionStatus> status) {
    this.appointmentId = appointmentId;
    this.prescriptionId = prescriptionId;
    this.drug = drug;
    this.drugName = drugName;
    this.dose = dose;
    this.medicationFrequency = medicationFrequency;
    this.frequency = frequency;
    this.frequencyUnit = frequencyUnit;
    this.duration = duration;
    this.durationUnit = durationUnit;
    this.comment = comment;
    this.status = status;
  }

  /**
   * Appointment id
   */
  public String appointmentId() {
    return this.appointmentId;
  }

  /**
   * Prescription id
   */
  public int prescriptionId() {
    return this.prescriptionId;
  }

  /**
   * Drug
   */
  public DrugInput drug() {
    // Unwraps the Input. Null here can mean either never set or set to null, and this accessor
    // cannot tell the two apart.
    return this.drug.value;
  }

  /**
   * Drug name
   */
  public String drugName() {
    return this.drugName.value;
  }

  /**
   * Dose
   */
  public String dose() {
    return this.dose.value;
  }

  /**
   * Prescription medication frequency
   */
  public MedicationFrequency medicationFrequency() {
    return this.medicationFrequency.value;
  }

  /**
   * Frequency of the prescription
   */
  public Double frequency() {
    return this.frequency.value;
  }

  /**
   * Frequency unit
   */
  public Unit frequencyUnit() {
    return this.frequencyUnit.value;
  }

  /**
   * Medication duration
   */
  public Double duration() {
    return this.duration.value;
  }

  /**
   * Prescription duration unit
   */
  public Unit durationUnit() {
    return this.durationUnit.value;
  }

  /**
   * Prescription comment
   */
  public String comment() {
    return this.comment.value;
  }

  /**
   * Prescription status
   */
  public PrescriptionStatus status() {
    return this.status.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Written unconditionally. A null cannot reach here from build(), because build() checks
        // appointmentId first.
        writer.writeString("appointmentId", appointmentId);
        writer.writeInt("prescriptionId", prescriptionId);
        if (drug.defined) {
          // Passes the nested DrugInput's own marshaller so its fields are written under "drug". A
          // defined null is sent as an explicit null object.
          writer.writeObject("drug", drug.value != null ? drug.value.marshaller() : null);
        }
        if (drugName.defined) {
          writer.writeString("drugName", drugName.value);
        }
        if (dose.defined) {
          writer.writeString("dose", dose.value);
        }
        if (medicationFrequency.defined) {
          // Enums go out as their raw string values. The ternary keeps rawValue() from being
          // called on a defined null.
          writer.writeString("medicationFrequency", medicationFrequency.value != null ? medicationFrequency.value.rawValue() : null);
        }
        if (frequency.defined) {
          // The boxed value is passed as is, so a defined null reaches the writer as null.
          writer.writeDouble("frequency", frequency.value);
        }
        if (frequencyUnit.defined) {
          writer.writeString("frequencyUnit", frequencyUnit.value != null ? frequencyUnit.value.rawValue() : null);
        }
        if (duration.defined) {
          writer.writeDouble("duration", duration.value);
        }
        if (durationUnit.defined) {
          writer.writeString("durationUnit", durationUnit.value != null ? durationUnit.value.rawValue() : null);
        }
        if (comment.defined) {
          writer.writeString("comment", comment.value);
        }
        if (status.defined) {
          writer.writeString("status", status.value != null ? status.value.rawValue() : null);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      // Each field is folded in as multiply by 1000003, then XOR its hash. Example with two steps:
      // 1 becomes 1000003, then XOR with appointmentId's hash, then multiply again. The int
      // overflow wraps silently.
      h *= 1000003;
      h ^= appointmentId.hashCode();
      h *= 1000003;
      // prescriptionId is mixed in as its raw int value.
      h ^= prescriptionId;
      h *= 1000003;
      h ^= drug.hashCode();
      h *= 1000003;
      h ^= drugName.hashCode();
      h *= 1000003;
      h ^= dose.hashCode();
      h *= 1000003;
      h ^= medicationFrequency.hashCode();
      h *= 1000003;
      h ^= frequency.hashCode();
      h *= 1000003;
      h ^= frequencyUnit.hashCode();
      h *= 1000003;
      h ^= duration.hashCode();
      h *= 1000003;
      h ^= durationUnit.hashCode();
      h *= 1000003;
      h ^= comment.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
      $hashCode = h;
      // Set after $hashCode. Because both fields are volatile, a reader that sees true also sees
      // the finished hash. Concurrent first callers just compute the same value.
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpdatePrescriptionInput) {
      UpdatePrescriptionInput that = (UpdatePrescriptionInput) o;
      // appointmentId is non-null for any instance made by build(). The remaining fields are
      // compared through Input.equals, in declaration order.
      return this.appointmentId.equals(that.appointmentId)
       && this.prescriptionId == that.prescriptionId
       && this.drug.equals(that.drug)
       && this.drugName.equals(that.drugName)
       && this.dose.equals(that.dose)
       && this.medicationFrequency.equals(that.medicationFrequency)
       && this.frequency.equals(that.frequency)
       && this.frequencyUnit.equals(that.frequencyUnit)
       && this.duration.equals(that.duration)
       && this.durationUnit.equals(that.durationUnit)
       && this.comment.equals(that.comment)
       && this.status.equals(that.status);
    }
    return false;
  }

  public static final class Builder {
    /**
     * Stays null until appointmentId(...) is called. build() throws if it is still null.
     */
    private String appointmentId;

    private int prescriptionId;

    /**
     * Every optional field starts as absent, so a field the caller never touches is omitted from
     * the request.
     */
    private Input<DrugInput> drug = Input.absent();

    private Input<String> drugName = Input.absent();

    private Input<String> dose = Input.absent();

    private Input<MedicationFrequency> medicationFrequency = Input.absent();

    private Input<Double> frequency = Input.absent();

    private Input<Unit> frequencyUnit = Input.absent();

    private Input<Double> duration = Input.absent();

    private Input<Unit> durationUnit = Input.absent();

    private Input<String> comment = Input.absent();

    private Input<PrescriptionStatus> status = Input.absent();

    Builder() {
    }

    /**
     * Appointment id
     */
    public Builder appointmentId(String appointmentId) {
      this.appointmentId = appointmentId;
      return this;
    }

    /**
     * Prescription id
     */
    public Builder prescriptionId(int prescriptionId) {
      this.prescriptionId = prescriptionId;
      return this;
    }

    /**
     * Drug
     */
    public Builder drug(DrugInput drug) {
      // Input.fromNullable marks the field defined even when drug is null, so calling drug(null)
      // sends an explicit null instead of omitting the field.
      this.drug = Input.fromNullable(drug);
      return this;
    }

    /**
     * Drug name
     */
    public Builder drugName(String drugName) {
      this.drugName = Input.fromNullable(drugName);
      return this;
    }

    /**
     * Dose
     */
    public Builder dose(String dose) {
      this.dose = Input.fromNullable(dose);
      return this;
    }

    /**
     * Prescription medication frequency
     */
    public Builder medicationFrequency(MedicationFrequency medicationFrequency) {
      this.medicationFrequency = Input.fromNullable(medicationFrequency);
      return this;
    }

    /**
     * Frequency of the prescription
     */
    public Builder frequency(Double frequency) {
      // The boxed Double parameter allows null, which becomes a defined Input carrying null.
      this.frequency = Input.fromNullable(frequency);
      return this;
    }

    /**
     * Frequency unit
     */
    public Builder frequencyUnit(Unit frequencyUnit) {
      this.frequencyUnit = Input.fromNullable(frequencyUnit);
      return this;
    }

    /**
     * Medication duration
     */
    public Builder duration(Double duration) {
      this.duration = Input.fromNullable(duration);
      return this;
    }

    /**
     * Prescription duration unit
     */
    public Builder durationUnit(Unit durationUnit) {
      this.durationUnit = Input.fromNullable(durationUnit);
      return this;
    }

    /**
     * Prescription comment
     */
    public Builder comment(String comment) {
      this.comment = Input.fromNullable(comment);
      return this;
    }

    /**
     * Prescription status
     */
    public Builder status(PrescriptionStatus status) {
      this.status = Input.fromNullable(status);
      return this;
    }

    /**
     * Drug
     */
    public Builder drugInput(Input<DrugInput> drug) {
      // Takes a caller-built wrapper, for example Input.absent() to undo an earlier drug(...)
      // call. A null wrapper itself is rejected with a NullPointerException carrying the given
      // message.
      this.drug = Utils.checkNotNull(drug, "drug == null");
      return this;
    }

    /**
     * Drug name
     */
    public Builder drugNameInput(Input<String> drugName) {
      this.drugName = Utils.checkNotNull(drugName, "drugName == null");
      return this;
    }

    /**
     * Dose
     */
    public Builder doseInput(Input<String> dose) {
      this.dose = Utils.checkNotNull(dose, "dose == null");
      return this;
    }

    /**
     * Prescription medication frequency
     */
    public Builder medicationFrequencyInput(
        Input<MedicationFrequency> medicationFrequency) {
      this.medicationFrequency = Utils.checkNotNull(medicationFrequency, "medicationFrequency == null");
      return this;
    }

    /**
     * Frequency of the prescription
     */
    public Builder frequencyInput(Input<Double> frequency) {
      this.frequency = Utils.checkNotNull(frequency, "frequency == null");
      return this;
    }

    /**
     * Frequency unit
     */
    public Builder frequencyUnitInput(Input<Unit> frequencyUnit) {
      this.frequencyUnit = Utils.checkNotNull(frequencyUnit, "frequencyUnit == null");
      return this;
    }

    /**
     * Medication duration
     */
    public Builder durationInput(Input<Double> duration) {
      this.duration = Utils.checkNotNull(duration, "duration == null");
      return this;
    }

    /**
     * Prescription duration unit
     */
    public Builder durationUnitInput(Input<Unit> durationUnit) {
      this.durationUnit = Utils.checkNotNull(durationUnit, "durationUnit == null");
      return this;
    }

    /**
     * Prescription comment
     */
    public Builder commentInput(Input<String> comment) {
      this.comment = Utils.checkNotNull(comment, "comment == null");
      return this;
    }

    /**
     * Prescription status
     */
    public Builder statusInput(Input<PrescriptionStatus> status) {
      this.status = Utils.checkNotNull(status, "status == null");
      return this;
    }

    public UpdatePrescriptionInput build() {
      // This is the only check, and it covers only appointmentId. The wrappers cannot be null
      // because they start absent and the *Input setters reject null. prescriptionId cannot be
      // null as a primitive.
      Utils.checkNotNull(appointmentId, "appointmentId == null");
      return new UpdatePrescriptionInput(appointmentId, prescriptionId, drug, drugName, dose, medicationFrequency, frequency, frequencyUnit, duration, durationUnit, comment, status);
    }
  }
}
