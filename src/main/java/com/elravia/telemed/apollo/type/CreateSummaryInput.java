/*
 * Holds the arguments for creating a visit summary and writes them out as a GraphQL input object.
 * A Builder collects the values, with every optional field starting as absent, and build() checks
 * that appointmentId was given before calling the package-private constructor. marshaller() then
 * writes the required id plus only those optional fields whose Input is defined, and hands nested
 * objects and list items to their own marshallers. Equality and the memoized hash both cover all
 * seven fields as their Input wrappers.
 */
package com.elravia.telemed.apollo.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CreateSummaryInput implements InputType {
  /**
   * Required and not wrapped in Input, so it is written on every marshal and cannot be left out of
   * the request.
   */
  private final String appointmentId;

  private final Input<String> description;

  private final Input<String> referral;

  private final Input<VitalsInput> vitals;

  private final Input<AnamnesisInput> anamnesis;

  private final Input<RashInput> rash;

  private final Input<List<DiagnosticInput>> diagnostics;

  /**
   * Cached hash: the fields are final, so computing it once stays correct, and a race only means
   * two threads compute the same value.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  CreateSummaryInput(@NotNull String appointmentId, @NotNull Input<String> description,
      @NotNull Input<String> referral, @NotNull Input<VitalsInput> vitals,
      @NotNull Input<AnamnesisInput> anamnesis, @NotNull Input<RashInput> rash,
      @NotNull Input<List<DiagnosticInput>> diagnostics) {
    this.appointmentId = appointmentId;
    this.description = description;
    this.referral = referral;
    this.vitals = vitals;
    this.anamnesis = anamnesis;
    this.rash = rash;
    this.diagnostics = diagnostics;
  }

  public @NotNull String appointmentId() {
    return this.appointmentId;
  }

  /**
   * Returns null both when the field was never set and when it was set to null; only the Input
   * wrapper keeps that difference.
   */
  public @Nullable String description() {
    return this.description.value;
  }

  public @Nullable String referral() {
    return this.referral.value;
  }

  public @Nullable VitalsInput vitals() {
    return this.vitals.value;
  }

  public @Nullable AnamnesisInput anamnesis() {
    return this.anamnesis.value;
  }

  public @Nullable RashInput rash() {
    return this.rash.value;
  }

  public @Nullable List<DiagnosticInput> diagnostics() {
    return this.diagnostics.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("appointmentId", CreateSummaryInput.this.appointmentId);
        // An undefined Input leaves the key out entirely, while a defined Input holding null
        // writes an explicit null, so the server can tell "not sent" from "cleared".
        if (CreateSummaryInput.this.description.defined) {
          writer.writeString("description", CreateSummaryInput.this.description.value);
        }
        if (CreateSummaryInput.this.referral.defined) {
          writer.writeString("referral", CreateSummaryInput.this.referral.value);
        }
        if (CreateSummaryInput.this.vitals.defined) {
          // The nested object is written through its own marshaller; a defined null is written as
          // a null object rather than skipped.
          writer.writeObject("vitals", (CreateSummaryInput.this.vitals.value != null) ? CreateSummaryInput.this.vitals.value.marshaller() : null);
        }
        if (CreateSummaryInput.this.anamnesis.defined) {
          writer.writeObject("anamnesis", (CreateSummaryInput.this.anamnesis.value != null) ? CreateSummaryInput.this.anamnesis.value.marshaller() : null);
        }
        if (CreateSummaryInput.this.rash.defined) {
          writer.writeObject("rash", (CreateSummaryInput.this.rash.value != null) ? CreateSummaryInput.this.rash.value.marshaller() : null);
        }
        if (CreateSummaryInput.this.diagnostics.defined) {
          // For a defined list, the ListWriter callback writes each element in list order; an
          // empty list writes an empty array, and a null element becomes a null entry.
          writer.writeList("diagnostics", (CreateSummaryInput.this.diagnostics.value != null) ? new InputFieldWriter.ListWriter() {
                public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                  for (DiagnosticInput $item : CreateSummaryInput.this.diagnostics.value) {
                    listItemWriter.writeObject(($item != null) ? $item.marshaller() : null);
                  } 
                }
              } : null);
        } 
      }
    };
  }

  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      // Each step multiplies by 1000003 and then XORs in one field's hash, in declaration order;
      // for example, an appointmentId of "a" (String hash 97) gives 1000003 ^ 97 = 999970 after
      // the first step. Overflow in later multiplies wraps around, which does no harm to a hash.
      int $h = 1;
      $h *= 1000003;
      $h ^= this.appointmentId.hashCode();
      $h *= 1000003;
      $h ^= this.description.hashCode();
      $h *= 1000003;
      $h ^= this.referral.hashCode();
      $h *= 1000003;
      $h ^= this.vitals.hashCode();
      $h *= 1000003;
      $h ^= this.anamnesis.hashCode();
      $h *= 1000003;
      $h ^= this.rash.hashCode();
      $h *= 1000003;
      $h ^= this.diagnostics.hashCode();
      this.$hashCode = $h;
      this.$hashCodeMemoized = true;
    } 
    return this.$hashCode;
  }

  public boolean equals(Object o) {
    if (o == this)
      return true; 
    if (o instanceof CreateSummaryInput) {
      CreateSummaryInput that = (CreateSummaryInput)o;
      // Compares the Input wrappers rather than their unwrapped values, field by field in
      // declaration order.
      return (this.appointmentId.equals(that.appointmentId) && this.description.equals(that.description) && this.referral.equals(that.referral) && this.vitals.equals(that.vitals) && this.anamnesis.equals(that.anamnesis) && this.rash.equals(that.rash) && this.diagnostics.equals(that.diagnostics));
    } 
    return false;
  }

  public static final class Builder {
    /**
     * Left null until set; build() rejects a missing id.
     */
    private String appointmentId;

    /**
     * Optional fields start absent, so any field the caller never touches is left out of the
     * request.
     */
    private Input<String> description = Input.absent();

    private Input<String> referral = Input.absent();

    private Input<VitalsInput> vitals = Input.absent();

    private Input<AnamnesisInput> anamnesis = Input.absent();

    private Input<RashInput> rash = Input.absent();

    private Input<List<DiagnosticInput>> diagnostics = Input.absent();

    Builder() {
    }

    public Builder appointmentId(@NotNull String appointmentId) {
      this.appointmentId = appointmentId;
      return this;
    }

    /**
     * fromNullable marks the field defined even for null, so description(null) sends an explicit
     * null instead of leaving the field out.
     */
    public Builder description(@Nullable String description) {
      this.description = Input.fromNullable(description);
      return this;
    }

    public Builder referral(@Nullable String referral) {
      this.referral = Input.fromNullable(referral);
      return this;
    }

    public Builder vitals(@Nullable VitalsInput vitals) {
      this.vitals = Input.fromNullable(vitals);
      return this;
    }

    public Builder anamnesis(@Nullable AnamnesisInput anamnesis) {
      this.anamnesis = Input.fromNullable(anamnesis);
      return this;
    }

    public Builder rash(@Nullable RashInput rash) {
      this.rash = Input.fromNullable(rash);
      return this;
    }

    public Builder diagnostics(@Nullable List<DiagnosticInput> diagnostics) {
      this.diagnostics = Input.fromNullable(diagnostics);
      return this;
    }

    /**
     * The *Input setters take a ready-made Input, which is how a field can be put back to absent;
     * a null wrapper fails at once with the given message.
     */
    public Builder descriptionInput(@NotNull Input<String> description) {
      this.description = Utils.<Input<String>>checkNotNull(description, "description == null");
      return this;
    }

    public Builder referralInput(@NotNull Input<String> referral) {
      this.referral = Utils.<Input<String>>checkNotNull(referral, "referral == null");
      return this;
    }

    public Builder vitalsInput(@NotNull Input<VitalsInput> vitals) {
      this.vitals = Utils.<Input<VitalsInput>>checkNotNull(vitals, "vitals == null");
      return this;
    }

    public Builder anamnesisInput(@NotNull Input<AnamnesisInput> anamnesis) {
      this.anamnesis = Utils.<Input<AnamnesisInput>>checkNotNull(anamnesis, "anamnesis == null");
      return this;
    }

    public Builder rashInput(@NotNull Input<RashInput> rash) {
      this.rash = Utils.<Input<RashInput>>checkNotNull(rash, "rash == null");
      return this;
    }

    public Builder diagnosticsInput(@NotNull Input<List<DiagnosticInput>> diagnostics) {
      this.diagnostics = Utils.<Input<List<DiagnosticInput>>>checkNotNull(diagnostics, "diagnostics == null");
      return this;
    }

    public CreateSummaryInput build() {
      // Fails fast with "appointmentId == null", because the setter and the constructor store the
      // value unchecked and marshal would otherwise write a null required field.
      Utils.checkNotNull(this.appointmentId, "appointmentId == null");
      return new CreateSummaryInput(this.appointmentId, this.description, this.referral, this.vitals, this.anamnesis, this.rash, this.diagnostics);
    }
  }
}
