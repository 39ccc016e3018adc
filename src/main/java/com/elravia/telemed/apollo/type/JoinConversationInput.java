/*
 * Immutable GraphQL input holding a conversation id plus an optional email and phone number,
 * created through Builder and serialized by marshaller(). Builder fields start absent, and absent
 * fields are left out of the written input. equals and hashCode compare the Input wrappers, so an
 * absent field and an explicit null are treated as different.
 */
package com.elravia.telemed.apollo.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class JoinConversationInput implements InputType {
  /**
   * A primitive int, so a builder that never calls conversationId(...) builds with 0, and marshal
   * still writes that 0.
   */
  private final int conversationId;

  private final Input<String> email;

  private final Input<String> phoneNumber;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  JoinConversationInput(int conversationId, Input<String> email, Input<String> phoneNumber) {
    this.conversationId = conversationId;
    this.email = email;
    this.phoneNumber = phoneNumber;
  }

  public int conversationId() {
    return this.conversationId;
  }

  /**
   * Returns null both when email was absent and when it was set to null.
   */
  public String email() {
    return this.email.value;
  }

  public String phoneNumber() {
    return this.phoneNumber.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeInt("conversationId", conversationId);
        if (email.defined) {
          writer.writeString("email", email.value);
        }
        if (phoneNumber.defined) {
          writer.writeString("phoneNumber", phoneNumber.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Threads racing here all compute the same value, because every input is final. Example:
    // conversationId 5 gives 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006, before the email
    // hash is mixed in.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= conversationId;
      h *= 1000003;
      h ^= email.hashCode();
      h *= 1000003;
      h ^= phoneNumber.hashCode();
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
    if (o instanceof JoinConversationInput) {
      JoinConversationInput that = (JoinConversationInput) o;
      return this.conversationId == that.conversationId
       && this.email.equals(that.email)
       && this.phoneNumber.equals(that.phoneNumber);
    }
    return false;
  }

  public static final class Builder {
    private int conversationId;

    private Input<String> email = Input.absent();

    private Input<String> phoneNumber = Input.absent();

    Builder() {
    }

    public Builder conversationId(int conversationId) {
      this.conversationId = conversationId;
      return this;
    }

    /**
     * Input.fromNullable marks the field defined even for null, so marshal sends the key with an
     * explicit null.
     */
    public Builder email(String email) {
      this.email = Input.fromNullable(email);
      return this;
    }

    public Builder phoneNumber(String phoneNumber) {
      this.phoneNumber = Input.fromNullable(phoneNumber);
      return this;
    }

    /**
     * Accepts a caller-made Input, for example Input.absent() to undo an earlier email(...) call.
     * A null reference throws from checkNotNull.
     */
    public Builder emailInput(Input<String> email) {
      this.email = Utils.checkNotNull(email, "email == null");
      return this;
    }

    public Builder phoneNumberInput(Input<String> phoneNumber) {
      this.phoneNumber = Utils.checkNotNull(phoneNumber, "phoneNumber == null");
      return this;
    }

    public JoinConversationInput build() {
      return new JoinConversationInput(conversationId, email, phoneNumber);
    }
  }
}
