/*
 * Immutable GraphQL input pairing a user id with a ParticipantType, created through Builder and
 * serialized by marshaller(). Both values are required. build() rejects nulls, and marshal always
 * writes both keys, with the type written as its raw string.
 */
package com.elravia.telemed.apollo.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class ParticipantInput implements InputType {
  private final String userId;

  /**
   * build() ensures this is non-null, and marshal, hashCode and equals rely on that to dereference
   * it without checks.
   */
  private final ParticipantType participantType;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  ParticipantInput(String userId, ParticipantType participantType) {
    this.userId = userId;
    this.participantType = participantType;
  }

  public String userId() {
    return this.userId;
  }

  public ParticipantType participantType() {
    return this.participantType;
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
        // Sends rawValue(), so PROVIDER is written as "PROVIDER".
        writer.writeString("participantType", participantType.rawValue());
      }
    };
  }

  @Override
  public int hashCode() {
    // Computed once. The value starts as 1 * 1000003 = 1000003, is XORed with userId's hash,
    // multiplied by 1000003 again, then XORed with the type's hash.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= userId.hashCode();
      h *= 1000003;
      h ^= participantType.hashCode();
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
    if (o instanceof ParticipantInput) {
      ParticipantInput that = (ParticipantInput) o;
      return this.userId.equals(that.userId)
       && this.participantType.equals(that.participantType);
    }
    return false;
  }

  public static final class Builder {
    private String userId;

    private ParticipantType participantType;

    Builder() {
    }

    public Builder userId(String userId) {
      this.userId = userId;
      return this;
    }

    public Builder participantType(ParticipantType participantType) {
      this.participantType = participantType;
      return this;
    }

    /**
     * Throws NullPointerException with "userId == null" or "participantType == null" when either
     * setter was skipped or given null.
     */
    public ParticipantInput build() {
      Utils.checkNotNull(userId, "userId == null");
      Utils.checkNotNull(participantType, "participantType == null");
      return new ParticipantInput(userId, participantType);
    }
  }
}
