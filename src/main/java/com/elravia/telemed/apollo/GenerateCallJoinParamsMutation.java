/*
 * Defines one GraphQL mutation for the Apollo Java runtime: it sends a single CallJoinInput
 * variable and reads back one object of call-join settings. A caller builds the operation with the
 * constructor or the Builder. The runtime then composes a request body from QUERY_DOCUMENT and the
 * Variables marshaller. The parse overloads pass the response to SimpleOperationResponseParser,
 * which drives Data.Mapper and then GenerateCallJoinParams.Mapper to build immutable value
 * objects. Each value class caches its string and hash lazily, and its marshaller writes fields in
 * the same order as the responseFields array its mapper reads from.
 */
package com.elravia.telemed.apollo;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.elravia.telemed.apollo.type.CallJoinInput;
import com.elravia.telemed.apollo.type.CallJoinMode;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GenerateCallJoinParamsMutation implements Mutation<GenerateCallJoinParamsMutation.Data, GenerateCallJoinParamsMutation.Data, GenerateCallJoinParamsMutation.Variables> {
  /**
   * Fixed identifier handed to the runtime through operationId(), alongside the full document,
   * when composing requests.
   */
  public static final String OPERATION_ID = "91aecec53253dedfc05952043b76e3d722462d95d6b62db4c8ce29ff2715da70";

  /**
   * Minified once, when the class loads, so queryDocument() returns the same string on every call.
   * The selected field names must match the responseFields arrays below, or the mappers will look
   * for fields the server never returned.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation GenerateCallJoinParams($input: CallJoinInput!) {\n"
        + "  generateCallJoinParams(input: $input) {\n"
        + "    __typename\n"
        + "    deviceId\n"
        + "    instanceId\n"
        + "    jwtRegister\n"
        + "    userId\n"
        + "    applicationId\n"
        + "    mediaGatewayUrl\n"
        + "    mode\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared instance, which name() returns every time instead of allocating a new one.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GenerateCallJoinParams";
    }
  };

  private final GenerateCallJoinParamsMutation.Variables variables;

  /**
   * Checks for null input here, so a missing input fails at construction rather than later, when
   * the request body is composed.
   */
  public GenerateCallJoinParamsMutation(@NotNull CallJoinInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new GenerateCallJoinParamsMutation.Variables(input);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GenerateCallJoinParamsMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GenerateCallJoinParamsMutation.Data> responseFieldMapper() {
    // A new mapper for each call; it holds only a nested mapper, which keeps no per-response
    // state, so instances are interchangeable.
    return new GenerateCallJoinParamsMutation.Data.Mapper();
  }

  public static GenerateCallJoinParamsMutation.Builder builder() {
    return new GenerateCallJoinParamsMutation.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Parses the response body to yield a Response.
   */
  @Override
  public Response<GenerateCallJoinParamsMutation.Data> parse(
      @NotNull final BufferedSource source, @NotNull final ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // All four parse overloads end here: the ByteString ones wrap the bytes first, and the
    // one-argument ones supply ScalarTypeAdapters.DEFAULT.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Parses the response body to yield a Response.
   */
  @Override
  public Response<GenerateCallJoinParamsMutation.Data> parse(
      @NotNull final ByteString byteString, @NotNull final ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // Writes the bytes into an okio Buffer so they can be read as a BufferedSource by the overload
    // above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Parses the response body to yield a Response.
   */
  @Override
  public Response<GenerateCallJoinParamsMutation.Data> parse(@NotNull final BufferedSource source)
      throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Parses the response body to yield a Response.
   */
  @Override
  public Response<GenerateCallJoinParamsMutation.Data> parse(@NotNull final ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // Same argument order as the three-argument overload: persisted queries off and the query
    // document included, using the caller's adapters.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same as the overload above, but with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Used for Automatic Persisted Queries
   */
  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Data wrapData(GenerateCallJoinParamsMutation.Data data) {
    // Data serves as both the operation's data type and its wrapped type, so no conversion is
    // needed.
    return data;
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Mutable staging object: input stays null until input() is called, so build() fails on a
   * builder that never received one.
   */
  public static final class Builder {
    private @NotNull CallJoinInput input;

    Builder() {
    }

    public Builder input(@NotNull CallJoinInput input) {
      this.input = input;
      return this;
    }

    public GenerateCallJoinParamsMutation build() {
      // Duplicates the constructor's check, so a missing input is reported before any Variables
      // object is made.
      Utils.checkNotNull(input, "input == null");
      return new GenerateCallJoinParamsMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered map holding the single "input" entry; it refers to the same CallJoinInput
     * object as the field below, not a copy.
     */
    private final @NotNull transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull CallJoinInput input;

    Variables(@NotNull CallJoinInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public @NotNull CallJoinInput input() {
      return this.input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view, so callers cannot add or remove variables, although the CallJoinInput it
      // holds is still the shared instance.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the variable as a nested object under "input", matching $input in the document;
          // the CallJoinInput's own marshaller decides which inner fields appear.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Single descriptor for the root field. Its arguments map, {input: {kind: Variable,
     * variableName: input}}, tells the runtime to fill the argument from the "input" variable
     * rather than a literal, and the true flag marks the field as optional.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forObject("generateCallJoinParams", "generateCallJoinParams", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "input")
      .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable GenerateCallJoinParamsMutation.GenerateCallJoinParams generateCallJoinParams;

    /**
     * The three transient volatile fields cache toString and hashCode. This is valid because every
     * data field is final; two threads racing may both compute the result, but they get the same
     * value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable GenerateCallJoinParamsMutation.GenerateCallJoinParams generateCallJoinParams) {
      this.generateCallJoinParams = generateCallJoinParams;
    }

    public @Nullable GenerateCallJoinParamsMutation.GenerateCallJoinParams generateCallJoinParams() {
      return this.generateCallJoinParams;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null root object is written as null, not as an empty object.
          writer.writeObject(responseFields[0], generateCallJoinParams != null ? generateCallJoinParams.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "generateCallJoinParams=" + generateCallJoinParams
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GenerateCallJoinParamsMutation.Data) {
        GenerateCallJoinParamsMutation.Data that = (GenerateCallJoinParamsMutation.Data) o;
        // Null-aware comparison: two Data objects with a null result are equal.
        return (this.generateCallJoinParams == null) ? (that.generateCallJoinParams == null) : this.generateCallJoinParams.equals(that.generateCallJoinParams);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // $hashCode is written before the volatile flag, so a thread that sees the flag as true also
      // sees the stored hash. For a null result: h = 1 * 1000003, XOR 0, which is 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (generateCallJoinParams == null) ? 0 : generateCallJoinParams.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GenerateCallJoinParamsMutation.Data> {
      final GenerateCallJoinParamsMutation.GenerateCallJoinParams.Mapper generateCallJoinParamsFieldMapper = new GenerateCallJoinParamsMutation.GenerateCallJoinParams.Mapper();

      @Override
      public GenerateCallJoinParamsMutation.Data map(ResponseReader reader) {
        // The anonymous ObjectReader hands the nested reader to the shared field mapper, which
        // builds the inner object from the same reader position.
        final GenerateCallJoinParamsMutation.GenerateCallJoinParams generateCallJoinParams = reader.readObject(responseFields[0], new ResponseReader.ObjectReader<GenerateCallJoinParamsMutation.GenerateCallJoinParams>() {
          @Override
          public GenerateCallJoinParamsMutation.GenerateCallJoinParams read(ResponseReader reader) {
            return generateCallJoinParamsFieldMapper.map(reader);
          }
        });
        // Wraps whatever readObject produced, which is null when the root field was null.
        return new GenerateCallJoinParamsMutation.Data(generateCallJoinParams);
      }
    }
  }

  public static class GenerateCallJoinParams {
    /**
     * Index order is binding: the marshaller writes, and the mapper reads, by these positions 0 to
     * 7. Only __typename is marked non-optional (false). mode is declared as a string field and
     * converted to CallJoinMode separately.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deviceId", "deviceId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("instanceId", "instanceId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("jwtRegister", "jwtRegister", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("userId", "userId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("applicationId", "applicationId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mediaGatewayUrl", "mediaGatewayUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mode", "mode", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String deviceId;

    final @Nullable String instanceId;

    final @Nullable String jwtRegister;

    final @Nullable String userId;

    final @Nullable String applicationId;

    final @Nullable String mediaGatewayUrl;

    final @Nullable CallJoinMode mode;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GenerateCallJoinParams(@NotNull String __typename, @Nullable String deviceId,
        @Nullable String instanceId, @Nullable String jwtRegister, @Nullable String userId,
        @Nullable String applicationId, @Nullable String mediaGatewayUrl,
        @Nullable CallJoinMode mode) {
      // Only __typename is checked, so a response without it fails here; every other field may be
      // null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.deviceId = deviceId;
      this.instanceId = instanceId;
      this.jwtRegister = jwtRegister;
      this.userId = userId;
      this.applicationId = applicationId;
      this.mediaGatewayUrl = mediaGatewayUrl;
      this.mode = mode;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String deviceId() {
      return this.deviceId;
    }

    public @Nullable String instanceId() {
      return this.instanceId;
    }

    public @Nullable String jwtRegister() {
      return this.jwtRegister;
    }

    public @Nullable String userId() {
      return this.userId;
    }

    public @Nullable String applicationId() {
      return this.applicationId;
    }

    public @Nullable String mediaGatewayUrl() {
      return this.mediaGatewayUrl;
    }

    public @Nullable CallJoinMode mode() {
      return this.mode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], __typename);
          writer.writeString(responseFields[1], deviceId);
          writer.writeString(responseFields[2], instanceId);
          writer.writeString(responseFields[3], jwtRegister);
          writer.writeString(responseFields[4], userId);
          writer.writeString(responseFields[5], applicationId);
          writer.writeString(responseFields[6], mediaGatewayUrl);
          // Sends the enum as its raw string value, so a round trip through the mapper gives back
          // the same text; a null mode stays null.
          writer.writeString(responseFields[7], mode != null ? mode.rawValue() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built on first use and cached. Note that it includes every field value, jwtRegister
        // among them.
        $toString = "GenerateCallJoinParams{"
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
      if (o instanceof GenerateCallJoinParamsMutation.GenerateCallJoinParams) {
        GenerateCallJoinParamsMutation.GenerateCallJoinParams that = (GenerateCallJoinParamsMutation.GenerateCallJoinParams) o;
        // __typename is compared without a null guard because the constructor guarantees it is
        // non-null; each other field uses the same null-aware pattern as Data.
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
        // Each step multiplies by 1000003 and then XORs the next field's hash, with null counting
        // as 0. For example, after __typename the value is 1000003 ^ __typename.hashCode().
        // Overflow wraps silently in int arithmetic, and field order changes the result.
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
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GenerateCallJoinParamsMutation.GenerateCallJoinParams> {
      @Override
      public GenerateCallJoinParamsMutation.GenerateCallJoinParams map(ResponseReader reader) {
        // Reads follow the responseFields order, so each local takes its value from the matching
        // descriptor index.
        final String __typename = reader.readString(responseFields[0]);
        final String deviceId = reader.readString(responseFields[1]);
        final String instanceId = reader.readString(responseFields[2]);
        final String jwtRegister = reader.readString(responseFields[3]);
        final String userId = reader.readString(responseFields[4]);
        final String applicationId = reader.readString(responseFields[5]);
        final String mediaGatewayUrl = reader.readString(responseFields[6]);
        final String mode = reader.readString(responseFields[7]);
        // mode arrives as a string and goes through CallJoinMode.safeValueOf only when it is
        // present; an absent mode stays null instead of being converted.
        return new GenerateCallJoinParamsMutation.GenerateCallJoinParams(__typename, deviceId, instanceId, jwtRegister, userId, applicationId, mediaGatewayUrl, mode != null ? CallJoinMode.safeValueOf(mode) : null);
      }
    }
  }
}
