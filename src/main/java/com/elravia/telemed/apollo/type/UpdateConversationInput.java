/*
 * Carries the fields for a conversation update and writes them as GraphQL input. The Builder
 * gathers a numeric id, an optional appointment id and a required status. build() rejects a
 * missing status, and marshal() depends on that when it calls status.rawValue() without a null
 * check. conversationId and status are written on every marshal. appointmentId is written only
 * when its Input is defined.
 */
package com.elravia.telemed.apollo.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class UpdateConversationInput implements InputType {
  /**
   * A primitive, so a Builder whose conversationId setter was never called produces 0 here.
   */
  private final int conversationId;

  private final Input<String> appointmentId;

  /**
   * A plain field, not an Input wrapper. It is non-null for every instance made through build().
   */
  private final ConversationStatus status;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  UpdateConversationInput(int conversationId, Input<String> appointmentId,
      ConversationStatus status) {
    this.conversationId = conversationId;
    this.appointmentId = appointmentId;
    this.status = status;
  }

  /**
   * Conversation Id
   */
  public int conversationId() {
    return this.conversationId;
  }

  /**
   * Appointment Id
   */
  public String appointmentId() {
    return this.appointmentId.value;
  }

  /**
   * Conversation status
   */
  public ConversationStatus status() {
    return this.status;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Written on every marshal, including the default 0 when the builder never set it.
        writer.writeInt("conversationId", conversationId);
        if (appointmentId.defined) {
          writer.writeString("appointmentId", appointmentId.value);
        }
        // There is no null guard here. This relies on build() having rejected a null status,
        // because a null here would throw when rawValue() is called.
        writer.writeString("status", status.rawValue());
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      // The int id is XORed in directly, with no boxing. For example, id 7 turns 1000003 into
      // 1000003 ^ 7 before the next multiply.
      h ^= conversationId;
      h *= 1000003;
      h ^= appointmentId.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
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
    if (o instanceof UpdateConversationInput) {
      UpdateConversationInput that = (UpdateConversationInput) o;
      // conversationId is compared by value. status.equals cannot meet a null receiver for
      // instances made by build().
      return this.conversationId == that.conversationId
       && this.appointmentId.equals(that.appointmentId)
       && this.status.equals(that.status);
    }
    return false;
  }

  public static final class Builder {
    private int conversationId;

    private Input<String> appointmentId = Input.absent();

    private ConversationStatus status;

    Builder() {
    }

    /**
     * Conversation Id
     */
    public Builder conversationId(int conversationId) {
      this.conversationId = conversationId;
      return this;
    }

    /**
     * Appointment Id
     */
    public Builder appointmentId(String appointmentId) {
      // A null argument still gives a defined Input, so an explicit null is sent for
      // appointmentId.
      this.appointmentId = Input.fromNullable(appointmentId);
      return this;
    }

    /**
     * Conversation status
     */
    public Builder status(ConversationStatus status) {
      // Stored without a check here. The null test happens in build(), so the setters can be
      // called in any order.
      this.status = status;
      return this;
    }

    /**
     * Appointment Id
     */
    public Builder appointmentIdInput(Input<String> appointmentId) {
      this.appointmentId = Utils.checkNotNull(appointmentId, "appointmentId == null");
      return this;
    }

    public UpdateConversationInput build() {
      // The only required-field check. Only status is enforced, and conversationId is not checked.
      Utils.checkNotNull(status, "status == null");
      return new UpdateConversationInput(conversationId, appointmentId, status);
    }
  }
}
