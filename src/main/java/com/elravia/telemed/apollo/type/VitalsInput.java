/*
 * Holds vital-sign and allergy details as a GraphQL input object of eight optional strings and
 * serialises them through Apollo's InputFieldWriter. A Builder collects the values, with every
 * field starting absent. build() passes them to the constructor with no checks, so an empty
 * Builder yields an input whose marshaller writes nothing. The marshaller writes a field only when
 * its Input is defined, and a field set to null is written as an explicit null. equals and
 * hashCode run over all eight wrappers, and the hash is computed once and cached.
 */
package com.elravia.telemed.apollo.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VitalsInput implements InputType {
  /**
   * Cached result of hashCode, valid only once $hashCodeMemoized is true; transient excludes it
   * from Java serialisation.
   */
  private volatile transient int $hashCode;

  /**
   * Set only after $hashCode is stored, so a thread reading true through this volatile field also
   * sees the finished hash.
   */
  private volatile transient boolean $hashCodeMemoized;

  /**
   * Every value is a free-form string with no format or unit enforced here; for example, a height
   * of "170cm" passes through unchanged.
   */
  private final @NotNull Input<String> height;

  private final @NotNull Input<String> weight;

  private final @NotNull Input<String> fever;

  private final @NotNull Input<String> bloodPressure;

  private final @NotNull Input<String> pulse;

  private final @NotNull Input<String> other;

  private final @NotNull Input<String> allergy;

  private final @NotNull Input<String> additionalSensitivity;

  /**
   * Assigns the wrappers as given without checks; every field may legitimately be absent.
   */
  VitalsInput(@NotNull Input<String> height, @NotNull Input<String> weight,
      @NotNull Input<String> fever, @NotNull Input<String> bloodPressure,
      @NotNull Input<String> pulse, @NotNull Input<String> other,
      @NotNull Input<String> allergy, @NotNull Input<String> additionalSensitivity) {
    this.height = height;
    this.weight = weight;
    this.fever = fever;
    this.bloodPressure = bloodPressure;
    this.pulse = pulse;
    this.other = other;
    this.allergy = allergy;
    this.additionalSensitivity = additionalSensitivity;
  }

  /**
   * The getters return only the wrapped value, so absent and explicitly-null fields both read as
   * null; the marshaller alone keeps them apart.
   */
  public @Nullable String height() {
    return this.height.value;
  }

  public @Nullable String weight() {
    return this.weight.value;
  }

  public @Nullable String fever() {
    return this.fever.value;
  }

  public @Nullable String bloodPressure() {
    return this.bloodPressure.value;
  }

  public @Nullable String pulse() {
    return this.pulse.value;
  }

  public @Nullable String other() {
    return this.other.value;
  }

  public @Nullable String allergy() {
    return this.allergy.value;
  }

  public @Nullable String additionalSensitivity() {
    return this.additionalSensitivity.value;
  }

  public static @NotNull Builder builder() {
    return new Builder();
  }

  /**
   * Writes fields in declaration order, each only when defined. With only weight set to "70", the
   * output holds just weight; with weight set to null, it holds weight as null.
   */
  @Override
  @SuppressWarnings("rawtypes")
  public @NotNull InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(@NotNull InputFieldWriter writer) throws IOException {
        if (height.defined) {
          writer.writeString("height", height.value);
        }
        if (weight.defined) {
          writer.writeString("weight", weight.value);
        }
        if (fever.defined) {
          writer.writeString("fever", fever.value);
        }
        if (bloodPressure.defined) {
          writer.writeString("bloodPressure", bloodPressure.value);
        }
        if (pulse.defined) {
          writer.writeString("pulse", pulse.value);
        }
        if (other.defined) {
          writer.writeString("other", other.value);
        }
        if (allergy.defined) {
          writer.writeString("allergy", allergy.value);
        }
        if (additionalSensitivity.defined) {
          writer.writeString("additionalSensitivity", additionalSensitivity.value);
        }
      }
    };
  }

  /**
   * Computed once and reused, which is sound because all fields are final. Starting at h = 1, each
   * field's hash is mixed in by multiplying by 1000003 and then XORing, so swapping two fields
   * changes the result.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= height.hashCode();
      h *= 1000003;
      h ^= weight.hashCode();
      h *= 1000003;
      h ^= fever.hashCode();
      h *= 1000003;
      h ^= bloodPressure.hashCode();
      h *= 1000003;
      h ^= pulse.hashCode();
      h *= 1000003;
      h ^= other.hashCode();
      h *= 1000003;
      h ^= allergy.hashCode();
      h *= 1000003;
      h ^= additionalSensitivity.hashCode();
      // Storing the hash before raising the flag prevents another thread from seeing the flag and
      // returning the default 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Compares all eight wrappers with equals, matching the fields used by hashCode. Null or a
   * non-VitalsInput object yields false.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VitalsInput) {
      VitalsInput that = (VitalsInput) o;
      return this.height.equals(that.height)
       && this.weight.equals(that.weight)
       && this.fever.equals(that.fever)
       && this.bloodPressure.equals(that.bloodPressure)
       && this.pulse.equals(that.pulse)
       && this.other.equals(that.other)
       && this.allergy.equals(that.allergy)
       && this.additionalSensitivity.equals(that.additionalSensitivity);
    }
    return false;
  }

  /**
   * Accumulates values through chained setters, each returning this; all eight fields begin as
   * Input.absent().
   */
  public static final class Builder {
    private @NotNull Input<String> height = Input.absent();

    private @NotNull Input<String> weight = Input.absent();

    private @NotNull Input<String> fever = Input.absent();

    private @NotNull Input<String> bloodPressure = Input.absent();

    private @NotNull Input<String> pulse = Input.absent();

    private @NotNull Input<String> other = Input.absent();

    private @NotNull Input<String> allergy = Input.absent();

    private @NotNull Input<String> additionalSensitivity = Input.absent();

    Builder() {
    }

    /**
     * The plain setters use Input.fromNullable, so a null argument marks the field defined and
     * sends an explicit null instead of leaving it out.
     */
    public @NotNull Builder height(@Nullable String height) {
      this.height = Input.fromNullable(height);
      return this;
    }

    public @NotNull Builder weight(@Nullable String weight) {
      this.weight = Input.fromNullable(weight);
      return this;
    }

    public @NotNull Builder fever(@Nullable String fever) {
      this.fever = Input.fromNullable(fever);
      return this;
    }

    public @NotNull Builder bloodPressure(@Nullable String bloodPressure) {
      this.bloodPressure = Input.fromNullable(bloodPressure);
      return this;
    }

    public @NotNull Builder pulse(@Nullable String pulse) {
      this.pulse = Input.fromNullable(pulse);
      return this;
    }

    public @NotNull Builder other(@Nullable String other) {
      this.other = Input.fromNullable(other);
      return this;
    }

    public @NotNull Builder allergy(@Nullable String allergy) {
      this.allergy = Input.fromNullable(allergy);
      return this;
    }

    public @NotNull Builder additionalSensitivity(@Nullable String additionalSensitivity) {
      this.additionalSensitivity = Input.fromNullable(additionalSensitivity);
      return this;
    }

    /**
     * These setters accept a prepared Input, for example Input.absent() to clear an earlier plain
     * setter. A null wrapper is rejected by Utils.checkNotNull with a NullPointerException
     * carrying the given message.
     */
    public @NotNull Builder heightInput(@NotNull Input<String> height) {
      this.height = Utils.checkNotNull(height, "height == null");
      return this;
    }

    public @NotNull Builder weightInput(@NotNull Input<String> weight) {
      this.weight = Utils.checkNotNull(weight, "weight == null");
      return this;
    }

    public @NotNull Builder feverInput(@NotNull Input<String> fever) {
      this.fever = Utils.checkNotNull(fever, "fever == null");
      return this;
    }

    public @NotNull Builder bloodPressureInput(@NotNull Input<String> bloodPressure) {
      this.bloodPressure = Utils.checkNotNull(bloodPressure, "bloodPressure == null");
      return this;
    }

    public @NotNull Builder pulseInput(@NotNull Input<String> pulse) {
      this.pulse = Utils.checkNotNull(pulse, "pulse == null");
      return this;
    }

    public @NotNull Builder otherInput(@NotNull Input<String> other) {
      this.other = Utils.checkNotNull(other, "other == null");
      return this;
    }

    public @NotNull Builder allergyInput(@NotNull Input<String> allergy) {
      this.allergy = Utils.checkNotNull(allergy, "allergy == null");
      return this;
    }

    public @NotNull Builder additionalSensitivityInput(
        @NotNull Input<String> additionalSensitivity) {
      this.additionalSensitivity = Utils.checkNotNull(additionalSensitivity, "additionalSensitivity == null");
      return this;
    }

    /**
     * Performs no validation, since every field is optional; calling it again after more setter
     * calls yields a separate instance.
     */
    public @NotNull VitalsInput build() {
      return new VitalsInput(height, weight, fever, bloodPressure, pulse, other, allergy, additionalSensitivity);
    }
  }
}
