/*
 * Carries one diagnostic entry, a description and a note, as a GraphQL input object, such as an
 * item of a summary's diagnostics list. Both fields are optional: the Builder starts them absent,
 * build() checks nothing, and marshaller() writes only the defined ones. Equality and the cached
 * hash cover both wrappers.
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

public final class DiagnosticInput implements InputType {
  private final Input<String> description;

  private final Input<String> note;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  DiagnosticInput(@NotNull Input<String> description, @NotNull Input<String> note) {
    this.description = description;
    this.note = note;
  }

  public @Nullable String description() {
    return this.description.value;
  }

  public @Nullable String note() {
    return this.note.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        // Absent fields are left out; a field set to null through the Builder is defined and is
        // written as an explicit null.
        if (DiagnosticInput.this.description.defined) {
          writer.writeString("description", DiagnosticInput.this.description.value);
        }
        if (DiagnosticInput.this.note.defined) {
          writer.writeString("note", DiagnosticInput.this.note.value);
        }
      }
    };
  }

  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      // The hash is ((1 * 1000003) ^ description hash) * 1000003 ^ note hash, computed once and
      // cached; threads that race to compute it get the same value because both fields are final.
      int $h = 1;
      $h *= 1000003;
      $h ^= this.description.hashCode();
      $h *= 1000003;
      $h ^= this.note.hashCode();
      this.$hashCode = $h;
      this.$hashCodeMemoized = true;
    } 
    return this.$hashCode;
  }

  public boolean equals(Object o) {
    if (o == this)
      return true; 
    if (o instanceof DiagnosticInput) {
      DiagnosticInput that = (DiagnosticInput)o;
      return (this.description.equals(that.description) && this.note.equals(that.note));
    } 
    return false;
  }

  public static final class Builder {
    private Input<String> description = Input.absent();

    private Input<String> note = Input.absent();

    Builder() {
    }

    public Builder description(@Nullable String description) {
      this.description = Input.fromNullable(description);
      return this;
    }

    public Builder note(@Nullable String note) {
      this.note = Input.fromNullable(note);
      return this;
    }

    /**
     * Takes a whole Input, so passing Input.absent() clears a description set earlier; a null
     * wrapper is rejected.
     */
    public Builder descriptionInput(@NotNull Input<String> description) {
      this.description = Utils.<Input<String>>checkNotNull(description, "description == null");
      return this;
    }

    public Builder noteInput(@NotNull Input<String> note) {
      this.note = Utils.<Input<String>>checkNotNull(note, "note == null");
      return this;
    }

    /**
     * Neither field is required, so an untouched builder produces an entry that marshals to an
     * empty object.
     */
    public DiagnosticInput build() {
      return new DiagnosticInput(this.description, this.note);
    }
  }
}
