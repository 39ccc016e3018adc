/*
 * Identifies a drug by id and title as a GraphQL input object. Both fields are optional and start
 * absent. marshaller() writes the id through the custom ID scalar and the title as a plain string,
 * each only when defined. Hash and equality cover both wrappers.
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

public final class DrugInput implements InputType {
  private final Input<String> id;

  private final Input<String> title;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  DrugInput(@NotNull Input<String> id, @NotNull Input<String> title) {
    this.id = id;
    this.title = title;
  }

  public @Nullable String id() {
    return this.id.value;
  }

  public @Nullable String title() {
    return this.title.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        if (DrugInput.this.id.defined) {
          // The id goes through writeCustom with the ID scalar rather than writeString, so the
          // writer's mapping for that scalar decides its wire form; a null value is passed on as
          // null.
          writer.writeCustom("id", CustomType.ID, (DrugInput.this.id.value != null) ? DrugInput.this.id.value : null);
        }
        if (DrugInput.this.title.defined) {
          writer.writeString("title", DrugInput.this.title.value);
        }
      }
    };
  }

  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      // Cached after the first call; the fields are final, so the value never goes stale.
      int $h = 1;
      $h *= 1000003;
      $h ^= this.id.hashCode();
      $h *= 1000003;
      $h ^= this.title.hashCode();
      this.$hashCode = $h;
      this.$hashCodeMemoized = true;
    } 
    return this.$hashCode;
  }

  public boolean equals(Object o) {
    if (o == this)
      return true; 
    if (o instanceof DrugInput) {
      DrugInput that = (DrugInput)o;
      return (this.id.equals(that.id) && this.title.equals(that.title));
    } 
    return false;
  }

  public static final class Builder {
    private Input<String> id = Input.absent();

    private Input<String> title = Input.absent();

    Builder() {
    }

    /**
     * fromNullable makes the field defined even for null, so id(null) sends an explicit null
     * rather than leaving the field out.
     */
    public Builder id(@Nullable String id) {
      this.id = Input.fromNullable(id);
      return this;
    }

    public Builder title(@Nullable String title) {
      this.title = Input.fromNullable(title);
      return this;
    }

    public Builder idInput(@NotNull Input<String> id) {
      this.id = Utils.<Input<String>>checkNotNull(id, "id == null");
      return this;
    }

    public Builder titleInput(@NotNull Input<String> title) {
      this.title = Utils.<Input<String>>checkNotNull(title, "title == null");
      return this;
    }

    /**
     * No checks; a drug with neither field set is allowed.
     */
    public DrugInput build() {
      return new DrugInput(this.id, this.title);
    }
  }
}
