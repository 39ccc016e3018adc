/*
 * Describes a subject by a user id plus an optional description, as a GraphQL input object. The
 * Builder requires userId, which build() checks. description starts absent and is sent only once a
 * setter marks it defined, possibly as null. The marshaller always writes userId.
 */
package com.elravia.telemed.apollo.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * DTO object that contains information about Subject
 */
public final class SubjectInput implements InputType {
  private final String userId;

  private final Input<String> description;

  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  SubjectInput(String userId, Input<String> description) {
    this.userId = userId;
    this.description = description;
  }

  public String userId() {
    return this.userId;
  }

  /**
   * Returns null both when the description is unset and when it was set to null. The two cases
   * differ only in what marshal sends.
   */
  public String description() {
    return this.description.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("userId", userId);
        if (description.defined) {
          writer.writeString("description", description.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      // userId cannot be null here because build() rejects it, so this dereference and the one in
      // equals do not fail.
      h ^= userId.hashCode();
      h *= 1000003;
      h ^= description.hashCode();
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
    if (o instanceof SubjectInput) {
      SubjectInput that = (SubjectInput) o;
      return (this.userId.equals(that.userId))
       && (this.description.equals(that.description));
    }
    return false;
  }

  public static final class Builder {
    private String userId;

    private Input<String> description = Input.absent();

    Builder() {
    }

    public Builder userId(String userId) {
      this.userId = userId;
      return this;
    }

    /**
     * Calling description(null) still marks the field defined, so an explicit null is sent.
     */
    public Builder description(String description) {
      this.description = Input.fromNullable(description);
      return this;
    }

    /**
     * Sets the InputType for {@link #description}.
     */
    public Builder descriptionInput(Input<String> description) {
      // Call this with Input.absent() to drop a description set earlier. A null wrapper is
      // rejected.
      this.description = Utils.checkNotNull(description, "description == null");
      return this;
    }

    public SubjectInput build() {
      // Fails fast with this message instead of producing an object whose hashCode would throw.
      Utils.checkNotNull(userId, "userId == null");
      return new SubjectInput(userId, description);
    }
  }
}
