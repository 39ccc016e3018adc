/*
 * Holds the three arguments for joining a call and turns them into GraphQL input fields. Callers
 * fill a Builder, whose build() rejects a null deviceId or instanceId before calling the
 * package-private constructor, so every built instance has non-null strings. marshaller() writes
 * the three values in a fixed order to an InputFieldWriter. equals and hashCode compare the same
 * three values, and the hash is computed once and then cached.
 */
package com.elravia.telemed.apollo.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class CallJoinInput implements InputType {
  private final int conversationId;

  private final String deviceId;

  private final String instanceId;

  /**
   * Cached hash, meaningful only once $hashCodeMemoized turns true; both are volatile and
   * transient, so a racing thread at worst recomputes the same value.
   */
  private volatile transient int $hashCode;

  private volatile transient boolean $hashCodeMemoized;

  CallJoinInput(int conversationId, @NotNull String deviceId, @NotNull String instanceId) {
    this.conversationId = conversationId;
    this.deviceId = deviceId;
    this.instanceId = instanceId;
  }

  public int conversationId() {
    return this.conversationId;
  }

  public @NotNull String deviceId() {
    return this.deviceId;
  }

  public @NotNull String instanceId() {
    return this.instanceId;
  }

  public static @NotNull Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeInt("conversationId", conversationId);

        writer.writeString("deviceId", deviceId);

        writer.writeString("instanceId", instanceId);
      }
    };
  }

  @Override
  public int hashCode() {
    // Mixes the fields by multiplying by 1000003 and XOR-ing each one in, letting int overflow
    // wrap; e.g. conversationId 5 gives 1000003 ^ 5 = 1000006 before the deviceId step.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= conversationId;
      h *= 1000003;
      h ^= deviceId.hashCode();
      h *= 1000003;
      h ^= instanceId.hashCode();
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
    if (o instanceof CallJoinInput) {
      CallJoinInput that = (CallJoinInput) o;
      return this.conversationId == that.conversationId
       && this.deviceId.equals(that.deviceId)
       && this.instanceId.equals(that.instanceId);
    }
    return false;
  }

  public static final class Builder {
    private int conversationId;

    private @NotNull String deviceId;

    private @NotNull String instanceId;

    Builder() {
    }

    public @NotNull Builder conversationId(int conversationId) {
      this.conversationId = conversationId;
      return this;
    }

    public @NotNull Builder deviceId(@NotNull String deviceId) {
      this.deviceId = deviceId;
      return this;
    }

    public @NotNull Builder instanceId(@NotNull String instanceId) {
      this.instanceId = instanceId;
      return this;
    }

    /**
     * conversationId is a primitive, so an unset one stays 0 and passes unchecked; only the two
     * strings are checked, and a null one throws.
     */
    public CallJoinInput build() {
      Utils.checkNotNull(deviceId, "deviceId == null");
      Utils.checkNotNull(instanceId, "instanceId == null");
      return new CallJoinInput(conversationId, deviceId, instanceId);
    }
  }
}
