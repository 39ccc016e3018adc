/*
 * Holds the call-join details selected by a GraphQL fragment and converts them to and from
 * Apollo's response reader and writer. Mapper reads eight fields by their index in $responseFields
 * and builds an instance whose data fields are all final, and the marshaller writes them back by
 * the same indices, turning mode into its raw string. Because both sides rely on array position,
 * the fragment text, the array, the mapper and the marshaller must change together. toString and
 * hashCode cache their results, which holds up only because no data field can change after
 * construction.
 */
package com.elravia.telemed.apollo.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.elravia.telemed.apollo.type.CallJoinMode;

import java.util.Collections;

public class CallFragment implements GraphqlFragment {
  /**
   * The selection set here must list the same fields as $responseFields so the mapper and the
   * query stay in step.
   */
  public static final String FRAGMENT_DEFINITION = "fragment CallFragment on CallJoin {\n"
      + "  __typename\n"
      + "  deviceId\n"
      + "  instanceId\n"
      + "  jwtRegister\n"
      + "  userId\n"
      + "  applicationId\n"
      + "  mediaGatewayUrl\n"
      + "  mode\n"
      + "}";

  /**
   * Array position is the contract shared by Mapper and marshaller: index 0 is __typename and
   * index 7 is mode. Only __typename is declared non-optional (fourth argument false). mode is
   * declared as a plain string, so conversion to CallJoinMode happens in Mapper and the
   * marshaller.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("deviceId", "deviceId", null, true, Collections.emptyList()),
      ResponseField.forString("instanceId", "instanceId", null, true, Collections.emptyList()),
      ResponseField.forString("jwtRegister", "jwtRegister", null, true, Collections.emptyList()),
      ResponseField.forString("userId", "userId", null, true, Collections.emptyList()),
      ResponseField.forString("applicationId", "applicationId", null, true, Collections.emptyList()),
      ResponseField.forString("mediaGatewayUrl", "mediaGatewayUrl", null, true, Collections.emptyList()),
      ResponseField.forString("mode", "mode", null, true, Collections.emptyList())
  };

  final String __typename;

  final String deviceId;

  final String instanceId;

  final String jwtRegister;

  final String userId;

  final String applicationId;

  final String mediaGatewayUrl;

  final CallJoinMode mode;

  /**
   * Lazy caches: transient keeps them out of serialized form, and volatile makes a computed value
   * visible to other threads.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because zero is a legitimate hash; testing $hashCode for zero would
   * recompute it on every call for such objects.
   */
  private transient volatile boolean $hashCodeMemoized;

  public CallFragment(String __typename, String deviceId,
      String instanceId, String jwtRegister, String userId,
      String applicationId, String mediaGatewayUrl,
      CallJoinMode mode) {
    // __typename is the only argument rejected when null; equals and hashCode call methods on it
    // without a null check and rely on this guard.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.deviceId = deviceId;
    this.instanceId = instanceId;
    this.jwtRegister = jwtRegister;
    this.userId = userId;
    this.applicationId = applicationId;
    this.mediaGatewayUrl = mediaGatewayUrl;
    this.mode = mode;
  }

  public String __typename() {
    return this.__typename;
  }

  public String deviceId() {
    return this.deviceId;
  }

  public String instanceId() {
    return this.instanceId;
  }

  public String jwtRegister() {
    return this.jwtRegister;
  }

  public String userId() {
    return this.userId;
  }

  public String applicationId() {
    return this.applicationId;
  }

  public String mediaGatewayUrl() {
    return this.mediaGatewayUrl;
  }

  public CallJoinMode mode() {
    return this.mode;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], CallFragment.this.__typename);
        writer.writeString($responseFields[1], CallFragment.this.deviceId);
        writer.writeString($responseFields[2], CallFragment.this.instanceId);
        writer.writeString($responseFields[3], CallFragment.this.jwtRegister);
        writer.writeString($responseFields[4], CallFragment.this.userId);
        writer.writeString($responseFields[5], CallFragment.this.applicationId);
        writer.writeString($responseFields[6], CallFragment.this.mediaGatewayUrl);
        // A null mode is written as null instead of being dereferenced; otherwise its raw string
        // is written.
        writer.writeString($responseFields[7], CallFragment.this.mode != null ? CallFragment.this.mode.rawValue() : null);
      }
    };
  }

  @Override
  public String toString() {
    // Concurrent callers may both build the string, but they build equal strings, so the race only
    // costs repeated work.
    if ($toString == null) {
      $toString = "CallFragment{"
        + "__typename=" + __typename + ", "
        + "deviceId=" + deviceId + ", "
        + "instanceId=" + instanceId + ", "
        + "jwtRegister=" + jwtRegister + ", "
        + "userId=" + userId + ", "
        + "applicationId=" + applicationId + ", "
        + "mediaGatewayUrl=" + mediaGatewayUrl + ", "
        + "mode=" + mode
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CallFragment) {
      CallFragment that = (CallFragment) o;
      // Apart from __typename, two fields count as equal when both are null.
      return this.__typename.equals(that.__typename)
       && ((this.deviceId == null) ? (that.deviceId == null) : this.deviceId.equals(that.deviceId))
       && ((this.instanceId == null) ? (that.instanceId == null) : this.instanceId.equals(that.instanceId))
       && ((this.jwtRegister == null) ? (that.jwtRegister == null) : this.jwtRegister.equals(that.jwtRegister))
       && ((this.userId == null) ? (that.userId == null) : this.userId.equals(that.userId))
       && ((this.applicationId == null) ? (that.applicationId == null) : this.applicationId.equals(that.applicationId))
       && ((this.mediaGatewayUrl == null) ? (that.mediaGatewayUrl == null) : this.mediaGatewayUrl.equals(that.mediaGatewayUrl))
       && ((this.mode == null) ? (that.mode == null) : this.mode.equals(that.mode));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Each step multiplies the running value by 1000003 and XORs in one field's hash, with null
      // contributing 0. Example: with only __typename set (hash t), h = (1000003 ^ t) * 1000003^7,
      // wrapping on int overflow.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (deviceId == null) ? 0 : deviceId.hashCode();
      h *= 1000003;
      h ^= (instanceId == null) ? 0 : instanceId.hashCode();
      h *= 1000003;
      h ^= (jwtRegister == null) ? 0 : jwtRegister.hashCode();
      h *= 1000003;
      h ^= (userId == null) ? 0 : userId.hashCode();
      h *= 1000003;
      h ^= (applicationId == null) ? 0 : applicationId.hashCode();
      h *= 1000003;
      h ^= (mediaGatewayUrl == null) ? 0 : mediaGatewayUrl.hashCode();
      h *= 1000003;
      h ^= (mode == null) ? 0 : mode.hashCode();
      $hashCode = h;
      // The flag is written after $hashCode, so a thread that reads the flag as true also sees the
      // stored hash.
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<CallFragment> {
    @Override
    public CallFragment map(ResponseReader reader) {
      // A null __typename read here makes the constructor throw rather than building an instance.
      final String __typename = reader.readString($responseFields[0]);
      final String deviceId = reader.readString($responseFields[1]);
      final String instanceId = reader.readString($responseFields[2]);
      final String jwtRegister = reader.readString($responseFields[3]);
      final String userId = reader.readString($responseFields[4]);
      final String applicationId = reader.readString($responseFields[5]);
      final String mediaGatewayUrl = reader.readString($responseFields[6]);
      final String modeStr = reader.readString($responseFields[7]);
      // Only a non-null string is passed to CallJoinMode.safeValueOf; an absent mode stays null.
      final CallJoinMode mode = modeStr != null ? CallJoinMode.safeValueOf(modeStr) : null;
      return new CallFragment(__typename, deviceId, instanceId, jwtRegister, userId, applicationId, mediaGatewayUrl, mode);
    }
  }
}
