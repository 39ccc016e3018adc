/*
 * Describes a visit summary update and serializes it as GraphQL input, including nested objects
 * and a list of diagnostics. appointmentId and summaryId are written on every marshal. The six
 * other fields are Input wrappers written only when defined. Nested objects and list items are
 * written through their own marshallers. The Builder defaults every wrapper to absent, and build()
 * rejects a null appointmentId, which marshal, hashCode and equals then depend on.
 */
package com.elravia.telemed.apollo.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

public final class UpdateSummaryInput implements InputType {
  /**
   * A plain String that must be non-null. Builder.build() enforces this before the constructor
   * runs.
   */
  private final String appointmentId;

  /**
   * Primitive int; it is 0 if the builder never set it.
   */
  private final int summaryId;

  private final Input<String> description;

  private final Input<String> referral;

  /**
   * A nested input type. When defined and non-null, it is written through its own marshaller.
   */
  private final Input<VitalsInput> vitals;

  private final Input<AnamnesisInput> anamnesis;

  private final Input<RashInput> rash;

  /**
   * The list is wrapped as a whole. Absent omits the field, defined null sends null, and a defined
   * list is written item by item.
   */
  private final Input<List<DiagnosticInput>> diagnostics;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  UpdateSummaryInput(String appointmentId, int summaryId, Input<String> description,
      Input<String> referral, Input<VitalsInput> vitals, Input<AnamnesisInput> anamnesis,
      Input<RashInput> rash, Input<List<DiagnosticInput>> diagnostics) {
    this.appointmentId = appointmentId;
    this.summaryId = summaryId;
    this.description = description;
    this.referral = referral;
    this.vitals = vitals;
    this.anamnesis = anamnesis;
    this.rash = rash;
    this.diagnostics = diagnostics;
  }

  /**
   * Appointment id
   */
  public String appointmentId() {
    return this.appointmentId;
  }

  /**
   * Summary id
   */
  public int summaryId() {
    return this.summaryId;
  }

  /**
   * Description of the summary
   */
  public String description() {
    return this.description.value;
  }

  /**
   * Referral details
   */
  public String referral() {
    return this.referral.value;
  }

  /**
   * Vitals
   */
  public VitalsInput vitals() {
    return this.vitals.value;
  }

  /**
   * Anamnesis
   */
  public AnamnesisInput anamnesis() {
    return this.anamnesis.value;
  }

  /**
   * Rash
   */
  public RashInput rash() {
    return this.rash.value;
  }

  /**
   * Diagnostics
   */
  public List<DiagnosticInput> diagnostics() {
    return this.diagnostics.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // No null guard, because build() guarantees appointmentId is non-null.
        writer.writeString("appointmentId", appointmentId);
        writer.writeInt("summaryId", summaryId);
        if (description.defined) {
          writer.writeString("description", description.value);
        }
        if (referral.defined) {
          writer.writeString("referral", referral.value);
        }
        if (vitals.defined) {
          // The nested object writes its own fields through the marshaller passed here. A defined
          // null becomes an explicit null object.
          writer.writeObject("vitals", vitals.value != null ? vitals.value.marshaller() : null);
        }
        if (anamnesis.defined) {
          writer.writeObject("anamnesis", anamnesis.value != null ? anamnesis.value.marshaller() : null);
        }
        if (rash.defined) {
          writer.writeObject("rash", rash.value != null ? rash.value.marshaller() : null);
        }
        if (diagnostics.defined) {
          // A ListWriter is created only for a non-null list. A defined null list is written as
          // null without iterating.
          writer.writeList("diagnostics", diagnostics.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Runs when the writer asks for the items, and walks diagnostics.value in list
              // order. An empty list yields no items.
              for (DiagnosticInput $item : diagnostics.value) {
                // A null entry inside the list is written as a null item rather than skipped.
                // Other items delegate to their own marshaller.
                listItemWriter.writeObject($item != null ? $item.marshaller()  : null);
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
      // This dereference relies on build() having rejected a null appointmentId.
      h ^= appointmentId.hashCode();
      h *= 1000003;
      h ^= summaryId;
      h *= 1000003;
      h ^= description.hashCode();
      h *= 1000003;
      h ^= referral.hashCode();
      h *= 1000003;
      h ^= vitals.hashCode();
      h *= 1000003;
      h ^= anamnesis.hashCode();
      h *= 1000003;
      h ^= rash.hashCode();
      h *= 1000003;
      // The last fold. With eight fields, h has been multiplied by 1000003 eight times, with int
      // overflow wrapping.
      h ^= diagnostics.hashCode();
      $hashCode = h;
      // Set after the hash is stored. Both fields are volatile, so a reader that sees true also
      // sees the stored value.
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpdateSummaryInput) {
      UpdateSummaryInput that = (UpdateSummaryInput) o;
      // Compares the plain id and int first, then each wrapper through Input.equals in declaration
      // order.
      return this.appointmentId.equals(that.appointmentId)
       && this.summaryId == that.summaryId
       && this.description.equals(that.description)
       && this.referral.equals(that.referral)
       && this.vitals.equals(that.vitals)
       && this.anamnesis.equals(that.anamnesis)
       && this.rash.equals(that.rash)
       && this.diagnostics.equals(that.diagnostics);
    }
    return false;
  }

  public static final class Builder {
    /**
     * Null until set. build() throws if appointmentId(...) was never called.
     */
    private String appointmentId;

    private int summaryId;

    private Input<String> description = Input.absent();

    private Input<String> referral = Input.absent();

    private Input<VitalsInput> vitals = Input.absent();

    private Input<AnamnesisInput> anamnesis = Input.absent();

    private Input<RashInput> rash = Input.absent();

    /**
     * Starts absent, so the diagnostics field is omitted unless one of its setters is called.
     */
    private Input<List<DiagnosticInput>> diagnostics = Input.absent();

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
     * Summary id
     */
    public Builder summaryId(int summaryId) {
      this.summaryId = summaryId;
      return this;
    }

    /**
     * Description of the summary
     */
    public Builder description(String description) {
      this.description = Input.fromNullable(description);
      return this;
    }

    /**
     * Referral details
     */
    public Builder referral(String referral) {
      this.referral = Input.fromNullable(referral);
      return this;
    }

    /**
     * Vitals
     */
    public Builder vitals(VitalsInput vitals) {
      this.vitals = Input.fromNullable(vitals);
      return this;
    }

    /**
     * Anamnesis
     */
    public Builder anamnesis(AnamnesisInput anamnesis) {
      this.anamnesis = Input.fromNullable(anamnesis);
      return this;
    }

    /**
     * Rash
     */
    public Builder rash(RashInput rash) {
      this.rash = Input.fromNullable(rash);
      return this;
    }

    /**
     * Diagnostics
     */
    public Builder diagnostics(List<DiagnosticInput> diagnostics) {
      // Input.fromNullable marks the field defined even for a null list, which sends an explicit
      // null.
      this.diagnostics = Input.fromNullable(diagnostics);
      return this;
    }

    /**
     * Description of the summary
     */
    public Builder descriptionInput(Input<String> description) {
      this.description = Utils.checkNotNull(description, "description == null");
      return this;
    }

    /**
     * Referral details
     */
    public Builder referralInput(Input<String> referral) {
      this.referral = Utils.checkNotNull(referral, "referral == null");
      return this;
    }

    /**
     * Vitals
     */
    public Builder vitalsInput(Input<VitalsInput> vitals) {
      this.vitals = Utils.checkNotNull(vitals, "vitals == null");
      return this;
    }

    /**
     * Anamnesis
     */
    public Builder anamnesisInput(Input<AnamnesisInput> anamnesis) {
      this.anamnesis = Utils.checkNotNull(anamnesis, "anamnesis == null");
      return this;
    }

    /**
     * Rash
     */
    public Builder rashInput(Input<RashInput> rash) {
      this.rash = Utils.checkNotNull(rash, "rash == null");
      return this;
    }

    /**
     * Diagnostics
     */
    public Builder diagnosticsInput(Input<List<DiagnosticInput>> diagnostics) {
      // Accepts a ready-made wrapper, such as Input.absent() to clear an earlier diagnostics(...)
      // call. A null wrapper throws a NullPointerException with the given message.
      this.diagnostics = Utils.checkNotNull(diagnostics, "diagnostics == null");
      return this;
    }

    public UpdateSummaryInput build() {
      // Only appointmentId is checked. summaryId is a primitive, and the wrappers can never be
      // null because they start absent and the *Input setters reject null.
      Utils.checkNotNull(appointmentId, "appointmentId == null");
      return new UpdateSummaryInput(appointmentId, summaryId, description, referral, vitals, anamnesis, rash, diagnostics);
    }
  }
}
