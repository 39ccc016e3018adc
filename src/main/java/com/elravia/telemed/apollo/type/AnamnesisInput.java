/*
 * Carries four optional anamnesis text fields as GraphQL input, each wrapped in an Input that
 * records whether the field was set at all. Callers fill a Builder, whose fields all start absent,
 * and then call build(). The constructor is package-private, so code outside the package gets
 * instances only through builder(). marshaller() writes only the fields marked defined, so an
 * untouched field is left out of the request, while one set to null is sent as an explicit null.
 * equals and hashCode work on the Input wrappers, not on the plain values returned by the getters.
 */
package com.elravia.telemed.apollo.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;

public final class AnamnesisInput implements InputType {
  /**
   * The builder keeps these wrappers non-null: its setters either wrap the given value or reject a
   * null wrapper.
   */
  private final @NotNull Input<String> backgroundDiseases;

  private final @NotNull Input<String> previousHospitalizations;

  private final @NotNull Input<String> generalState;

  private final @NotNull Input<String> consultReasonsAndGeneralComplaints;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  AnamnesisInput(@NotNull Input<String> backgroundDiseases,
      @NotNull Input<String> previousHospitalizations,
      @NotNull Input<String> generalState,
      @NotNull Input<String> consultReasonsAndGeneralComplaints) {
    this.backgroundDiseases = backgroundDiseases;
    this.previousHospitalizations = previousHospitalizations;
    this.generalState = generalState;
    this.consultReasonsAndGeneralComplaints = consultReasonsAndGeneralComplaints;
  }

  /**
   * Returns the wrapped value, so an absent field and one explicitly set to null both read as null
   * here; only the wrapper's defined flag tells them apart.
   */
  public @Nullable String backgroundDiseases() {
    return this.backgroundDiseases.value;
  }

  public @Nullable String previousHospitalizations() {
    return this.previousHospitalizations.value;
  }

  public @Nullable String generalState() {
    return this.generalState.value;
  }

  public @Nullable String consultReasonsAndGeneralComplaints() {
    return this.consultReasonsAndGeneralComplaints.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override public void marshal(InputFieldWriter writer) throws IOException {
        // Skipping an undefined field leaves its key out of the written object entirely, which is
        // not the same as writing a null value for it.
        if (AnamnesisInput.this.backgroundDiseases.defined) {
          writer.writeString("backgroundDiseases", AnamnesisInput.this.backgroundDiseases.value);
        }
        if (AnamnesisInput.this.previousHospitalizations.defined) {
          writer.writeString("previousHospitalizations", AnamnesisInput.this.previousHospitalizations.value);
        }
        if (AnamnesisInput.this.generalState.defined) {
          writer.writeString("generalState", AnamnesisInput.this.generalState.value);
        }
        if (AnamnesisInput.this.consultReasonsAndGeneralComplaints.defined) {
          writer.writeString("consultReasonsAndGeneralComplaints", AnamnesisInput.this.consultReasonsAndGeneralComplaints.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Starts at 1, then multiplies by 1000003 and XORs in each wrapper's hash in declaration
      // order; the result is computed once and reused, which relies on every field being final.
      int h = 1;
      h *= 1000003;
      h ^= backgroundDiseases.hashCode();
      h *= 1000003;
      h ^= previousHospitalizations.hashCode();
      h *= 1000003;
      h ^= generalState.hashCode();
      h *= 1000003;
      h ^= consultReasonsAndGeneralComplaints.hashCode();
      // The hash is stored before the flag, so a thread that sees the flag as true reads the
      // finished value.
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
    if (o instanceof AnamnesisInput) {
      AnamnesisInput that = (AnamnesisInput) o;
      // Compares the wrappers rather than the getter values, so the result follows Input's own
      // equals.
      return this.backgroundDiseases.equals(that.backgroundDiseases)
       && this.previousHospitalizations.equals(that.previousHospitalizations)
       && this.generalState.equals(that.generalState)
       && this.consultReasonsAndGeneralComplaints.equals(that.consultReasonsAndGeneralComplaints);
    }
    return false;
  }

  public static final class Builder {
    /**
     * Every field starts absent, so a field not touched before build() is not marshalled.
     */
    private @NotNull Input<String> backgroundDiseases = Input.absent();

    private @NotNull Input<String> previousHospitalizations = Input.absent();

    private @NotNull Input<String> generalState = Input.absent();

    private @NotNull Input<String> consultReasonsAndGeneralComplaints = Input.absent();

    Builder() {
    }

    public Builder backgroundDiseases(@Nullable String backgroundDiseases) {
      // fromNullable marks the field defined even when the argument is null, so calling this with
      // null sends an explicit null instead of leaving the field out.
      this.backgroundDiseases = Input.fromNullable(backgroundDiseases);
      return this;
    }

    public Builder previousHospitalizations(@Nullable String previousHospitalizations) {
      this.previousHospitalizations = Input.fromNullable(previousHospitalizations);
      return this;
    }

    public Builder generalState(@Nullable String generalState) {
      this.generalState = Input.fromNullable(generalState);
      return this;
    }

    public Builder consultReasonsAndGeneralComplaints(@Nullable String consultReasonsAndGeneralComplaints) {
      this.consultReasonsAndGeneralComplaints = Input.fromNullable(consultReasonsAndGeneralComplaints);
      return this;
    }

    /**
     * Sets the input field for {@link AnamnesisInput#backgroundDiseases()} which can be set to {@code null} or a
     * value.
     */
    public Builder backgroundDiseasesInput(@NotNull Input<String> backgroundDiseases) {
      // Takes a ready-made wrapper, such as Input.absent() to unset a field again; a null wrapper
      // throws here rather than later during marshalling.
      this.backgroundDiseases = Utils.checkNotNull(backgroundDiseases, "backgroundDiseases == null");
      return this;
    }

    /**
     * Sets the input field for {@link AnamnesisInput#previousHospitalizations()} which can be set to {@code null}
     * or a value.
     */
    public Builder previousHospitalizationsInput(@NotNull Input<String> previousHospitalizations) {
      this.previousHospitalizations = Utils.checkNotNull(previousHospitalizations, "previousHospitalizations == null");
      return this;
    }

    /**
     * Sets the input field for {@link AnamnesisInput#generalState()} which can be set to {@code null} or a value.
     */
    public Builder generalStateInput(@NotNull Input<String> generalState) {
      this.generalState = Utils.checkNotNull(generalState, "generalState == null");
      return this;
    }

    /**
     * Sets the input field for {@link AnamnesisInput#consultReasonsAndGeneralComplaints()} which can be set to
     * {@code null} or a value.
     */
    public Builder consultReasonsAndGeneralComplaintsInput(@NotNull Input<String> consultReasonsAndGeneralComplaints) {
      this.consultReasonsAndGeneralComplaints = Utils.checkNotNull(consultReasonsAndGeneralComplaints, "consultReasonsAndGeneralComplaints == null");
      return this;
    }

    public AnamnesisInput build() {
      // Each setter replaces the builder's reference instead of altering the wrapper it held, so
      // builder calls made after this point do not reach an instance already built.
      return new AnamnesisInput(backgroundDiseases, previousHospitalizations, generalState, consultReasonsAndGeneralComplaints);
    }
  }
}
