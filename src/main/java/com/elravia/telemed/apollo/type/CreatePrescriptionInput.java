/*
 * Carries the arguments for creating a prescription: a required appointment id plus nine optional
 * fields, each wrapped in Apollo's Input so that a field can be absent, set to a value, or set to
 * null. The Builder starts every optional field as absent and offers two setters per field, one
 * taking a plain value and one taking a ready-made Input. build() checks only appointmentId.
 * marshaller() then writes appointmentId and only those optional fields whose Input is defined.
 * equals and hashCode compare the Input wrappers themselves rather than their values, and the hash
 * is cached after the first computation.
 */
package com.elravia.telemed.apollo.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class CreatePrescriptionInput implements InputType {
  private final String appointmentId;

  /**
   * Wrapped in Input so that absent, which leaves the field out of the request, can be told apart
   * from an explicit null; the other optional fields follow the same pattern.
   */
  private final Input<DrugInput> drug;

  private final Input<String> drugName;

  private final Input<String> dose;

  private final Input<MedicationFrequency> medicationFrequency;

  private final Input<Double> frequency;

  private final Input<Unit> frequencyUnit;

  private final Input<Double> duration;

  private final Input<Unit> durationUnit;

  private final Input<String> comment;

  private volatile transient int $hashCode;

  private volatile transient boolean $hashCodeMemoized;

  /**
   * Package-private and reached through Builder.build(), which supplies a non-null Input wrapper
   * for every optional field, absent by default.
   */
  CreatePrescriptionInput(@NotNull String appointmentId, Input<DrugInput> drug,
      Input<String> drugName, Input<String> dose, Input<MedicationFrequency> medicationFrequency,
      Input<Double> frequency, Input<Unit> frequencyUnit, Input<Double> duration,
      Input<Unit> durationUnit, Input<String> comment) {
    this.appointmentId = appointmentId;
    this.drug = drug;
    this.drugName = drugName;
    this.dose = dose;
    this.medicationFrequency = medicationFrequency;
    this.frequency = frequency;
    this.frequencyUnit = frequencyUnit;
    this.duration = duration;
    this.durationUnit = durationUnit;
    this.comment = comment;
  }

  public @NotNull String appointmentId() {
    return this.appointmentId;
  }

  /**
   * Unwraps the Input and returns null both when the field was never set and when it was set to
   * null; the getter alone cannot tell the two apart, while marshaller() does by checking defined.
   */
  public DrugInput drug() {
    return this.drug.value;
  }

  public String drugName() {
    return this.drugName.value;
  }

  public String dose() {
    return this.dose.value;
  }

  public MedicationFrequency medicationFrequency() {
    return this.medicationFrequency.value;
  }

  public Double frequency() {
    return this.frequency.value;
  }

  public Unit frequencyUnit() {
    return this.frequencyUnit.value;
  }

  public Double duration() {
    return this.duration.value;
  }

  public Unit durationUnit() {
    return this.durationUnit.value;
  }

  public String comment() {
    return this.comment.value;
  }

  public static @NotNull Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Required field, written on every call regardless of the others.
        writer.writeString("appointmentId", appointmentId);

        // Optional fields are written only when defined: for example
        // appointmentId("a").dose(null).comment("x") writes appointmentId, dose as an explicit
        // null and comment "x", and leaves the other seven fields out of the request.
        if (drug.defined) {
          // A defined drug is nested through DrugInput's own marshaller, and a defined null is
          // written as a null object.
          writer.writeObject("drug", drug.value != null ? drug.value.marshaller() : null);
        }

        if (drugName.defined) {
          writer.writeString("drugName", drugName.value);
        }

        if (dose.defined) {
          writer.writeString("dose", dose.value);
        }

        if (medicationFrequency.defined) {
          // Enum-typed fields are sent as their raw string; the null check keeps a defined null
          // from calling rawValue() and writes null instead.
          writer.writeString("medicationFrequency", medicationFrequency.value != null ? medicationFrequency.value.rawValue() : null);
        }

        if (frequency.defined) {
          // The boxed Double is passed straight through, so a defined null reaches writeDouble as
          // null.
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
      }
    };
  }

  @Override
  public int hashCode() {
    // Chains all ten fields with multiply-by-1000003 and XOR, hashing the Input wrappers rather
    // than their values; the result is stored in $hashCode and reused once $hashCodeMemoized is
    // set.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= appointmentId.hashCode();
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
    if (o instanceof CreatePrescriptionInput) {
      CreatePrescriptionInput that = (CreatePrescriptionInput) o;
      // Compares the appointment id and then each Input wrapper in turn, and short-circuit &&
      // stops at the first mismatch.
      return this.appointmentId.equals(that.appointmentId)
       && this.drug.equals(that.drug)
       && this.drugName.equals(that.drugName)
       && this.dose.equals(that.dose)
       && this.medicationFrequency.equals(that.medicationFrequency)
       && this.frequency.equals(that.frequency)
       && this.frequencyUnit.equals(that.frequencyUnit)
       && this.duration.equals(that.duration)
       && this.durationUnit.equals(that.durationUnit)
       && this.comment.equals(that.comment);
    }
    return false;
  }

  public static final class Builder {
    private @NotNull String appointmentId;

    /**
     * Every optional field starts absent, so a field that is never set is dropped from the
     * marshalled request instead of being sent as null.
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

    Builder() {
    }

    public @NotNull Builder appointmentId(@NotNull String appointmentId) {
      this.appointmentId = appointmentId;
      return this;
    }

    /**
     * Plain-value setters wrap with fromNullable, which marks the field defined even when the
     * argument is null; calling drug(null) therefore sends an explicit null rather than leaving
     * the field out.
     */
    public Builder drug(DrugInput drug) {
      this.drug = Input.<DrugInput>fromNullable(drug);
      return this;
    }

    public Builder drugName(String drugName) {
      this.drugName = Input.<String>fromNullable(drugName);
      return this;
    }

    public Builder dose(String dose) {
      this.dose = Input.<String>fromNullable(dose);
      return this;
    }

    public Builder medicationFrequency(MedicationFrequency medicationFrequency) {
      this.medicationFrequency = Input.<MedicationFrequency>fromNullable(medicationFrequency);
      return this;
    }

    public Builder frequency(Double frequency) {
      this.frequency = Input.<Double>fromNullable(frequency);
      return this;
    }

    public Builder frequencyUnit(Unit frequencyUnit) {
      this.frequencyUnit = Input.<Unit>fromNullable(frequencyUnit);
      return this;
    }

    public Builder duration(Double duration) {
      this.duration = Input.<Double>fromNullable(duration);
      return this;
    }

    public Builder durationUnit(Unit durationUnit) {
      this.durationUnit = Input.<Unit>fromNullable(durationUnit);
      return this;
    }

    public Builder comment(String comment) {
      this.comment = Input.<String>fromNullable(comment);
      return this;
    }

    /**
     * Input-taking setters accept a caller-built wrapper, such as Input.absent() to reset a field
     * to omitted; a null wrapper is rejected at once by checkNotNull rather than at build time.
     */
    public Builder drugInput(@NotNull Input<DrugInput> drug) {
      this.drug = Utils.checkNotNull(drug, "drug == null");
      return this;
    }

    public Builder drugNameInput(@NotNull Input<String> drugName) {
      this.drugName = Utils.checkNotNull(drugName, "drugName == null");
      return this;
    }

    public Builder doseInput(@NotNull Input<String> dose) {
      this.dose = Utils.checkNotNull(dose, "dose == null");
      return this;
    }

    public Builder medicationFrequencyInput(@NotNull Input<MedicationFrequency> medicationFrequency) {
      this.medicationFrequency = Utils.checkNotNull(medicationFrequency, "medicationFrequency == null");
      return this;
    }

    public Builder frequencyInput(@NotNull Input<Double> frequency) {
      this.frequency = Utils.checkNotNull(frequency, "frequency == null");
      return this;
    }

    public Builder frequencyUnitInput(@NotNull Input<Unit> frequencyUnit) {
      this.frequencyUnit = Utils.checkNotNull(frequencyUnit, "frequencyUnit == null");
      return this;
    }

    public Builder durationInput(@NotNull Input<Double> duration) {
      this.duration = Utils.checkNotNull(duration, "duration == null");
      return this;
    }

    public Builder durationUnitInput(@NotNull Input<Unit> durationUnit) {
      this.durationUnit = Utils.checkNotNull(durationUnit, "durationUnit == null");
      return this;
    }

    public Builder commentInput(@NotNull Input<String> comment) {
      this.comment = Utils.checkNotNull(comment, "comment == null");
      return this;
    }

    /**
     * Only appointmentId is checked; the optional fields cannot be null here because each starts
     * absent and each setter stores a non-null wrapper.
     */
    public CreatePrescriptionInput build() {
      Utils.checkNotNull(appointmentId, "appointmentId == null");
      return new CreatePrescriptionInput(appointmentId, drug, drugName, dose, medicationFrequency, frequency, frequencyUnit, duration, durationUnit, comment);
    }
  }
}
