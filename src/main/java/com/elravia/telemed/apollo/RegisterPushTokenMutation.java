/*
 * Builds and parses a GraphQL mutation that sends up to three optional strings (push token, VoIP
 * token, app id) and gets back one object holding a type name and a success flag. The Builder or
 * the constructor collects the values as Input wrappers, and Variables turns the ones that are
 * defined into request variables. composeRequestBody passes the whole operation to Apollo's
 * OperationRequestBodyComposer. Every parse overload ends in SimpleOperationResponseParser, which
 * reads the reply through Data.Mapper, and that mapper hands the nested object to
 * RegisterPushToken.Mapper. The only mutable state is the lazily cached toString and hashCode
 * values on the response classes.
 */
package com.elravia.telemed.apollo;

import com.apollographql.apollo.api.Input;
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class RegisterPushTokenMutation implements Mutation<RegisterPushTokenMutation.Data, RegisterPushTokenMutation.Data, RegisterPushTokenMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(). Nothing here derives it from QUERY_DOCUMENT, so
   * editing the document text leaves this value unchanged.
   */
  public static final String OPERATION_ID = "110195295f2c1505315c44e3b76a411e2877daea12669577dd19cb378f8eed3e";

  /**
   * Minified once, at class load. The variable names declared here must match the keys written by
   * Variables and the variableName entries in Data.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation RegisterPushToken($pushToken : String, $voipToken : String, $appId : String) {\n"
        + "  registerPushToken(pushToken:$pushToken, voipToken:$voipToken, appId:$appId) {\n"
        + "    __typename\n"
        + "    success\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "RegisterPushToken";
    }
  };

  private final RegisterPushTokenMutation.Variables variables;

  /**
   * Each Input must be a non-null wrapper. An absent Input leaves that variable out of the
   * request, while a defined Input is sent even when its value is null.
   */
  public RegisterPushTokenMutation(Input<String> pushToken, Input<String> voipToken, Input<String> appId) {
    Utils.checkNotNull(pushToken, "pushToken == null");
    Utils.checkNotNull(voipToken, "voipToken == null");
    Utils.checkNotNull(appId, "appId == null");
    variables = new RegisterPushTokenMutation.Variables(pushToken, voipToken, appId);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public RegisterPushTokenMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<RegisterPushTokenMutation.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * Identity, because the raw and wrapped data types of this operation are the same class.
   */
  @Override
  public RegisterPushTokenMutation.Data wrapData(RegisterPushTokenMutation.Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Reads the JSON reply and uses responseFieldMapper() to build Data. The other overloads only
   * supply a Buffer or the default scalar adapters and then delegate here.
   */
  @Override
  public Response<Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a fresh okio Buffer so the ByteString form can reuse the source-based
    // parser.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // With autoPersistQueries false and withQueryDocument true, the body carries the full document
    // and not just the operation id.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Every field starts absent, so a build() with no setters sends a mutation with no variables at
   * all.
   */
  public static final class Builder {
    private Input<String> pushToken = Input.absent();

    private Input<String> voipToken = Input.absent();

    private Input<String> appId = Input.absent();

    Builder() {
    }

    public Builder pushToken(String pushToken) {
      // Input.fromNullable marks the input as defined even for a null string. Calling
      // pushToken(null) therefore sends an explicit null, while never calling it omits the
      // variable.
      this.pushToken = Input.fromNullable(pushToken);
      return this;
    }

    public Builder voipToken(String voipToken) {
      this.voipToken = Input.fromNullable(voipToken);
      return this;
    }

    public Builder appId(String appId) {
      this.appId = Input.fromNullable(appId);
      return this;
    }

    /**
     * Takes a ready-made Input, so passing Input.absent() can clear a value set earlier. Only a
     * null wrapper is rejected.
     */
    public Builder pushTokenInput(Input<String> pushToken) {
      this.pushToken = Utils.checkNotNull(pushToken, "pushToken == null");
      return this;
    }

    public Builder voipTokenInput(Input<String> voipToken) {
      this.voipToken = Utils.checkNotNull(voipToken, "voipToken == null");
      return this;
    }

    public Builder appIdInput(Input<String> appId) {
      this.appId = Utils.checkNotNull(appId, "appId == null");
      return this;
    }

    public RegisterPushTokenMutation build() {
      return new RegisterPushTokenMutation(pushToken, voipToken, appId);
    }
  }

  /**
   * Holds the three inputs and a name-to-value map of the defined ones, kept in insertion order:
   * pushToken, voipToken, appId.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<String> pushToken;

    private final Input<String> voipToken;

    private final Input<String> appId;

    /**
     * Transient and filled only in the constructor. It is a cache of the three Input fields, which
     * remain the source of truth.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<String> pushToken, Input<String> voipToken,
        Input<String> appId) {
      this.pushToken = pushToken;
      this.voipToken = voipToken;
      this.appId = appId;
      // A defined input with a null value still gets a map entry, mapped to null. Only absent
      // inputs are skipped.
      if (pushToken.defined) {
        this.valueMap.put("pushToken", pushToken.value);
      }
      if (voipToken.defined) {
        this.valueMap.put("voipToken", voipToken.value);
      }
      if (appId.defined) {
        this.valueMap.put("appId", appId.value);
      }
    }

    public Input<String> pushToken() {
      return pushToken;
    }

    public Input<String> voipToken() {
      return voipToken;
    }

    public Input<String> appId() {
      return appId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Applies the same defined-only rule as valueMap, so the serialized variables and the map
      // always list the same keys.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (pushToken.defined) {
            writer.writeString("pushToken", pushToken.value);
          }
          if (voipToken.defined) {
            writer.writeString("voipToken", voipToken.value);
          }
          if (appId.defined) {
            writer.writeString("appId", appId.value);
          }
        }
      };
    }
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  public static class Data implements Operation.Data {
    /**
     * One non-optional object field, registerPushToken. Each of its three arguments is a reference
     * to the request variable of the same name, not a literal value.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("registerPushToken", "registerPushToken", new UnmodifiableMapBuilder<String, Object>(3)
          .put("pushToken", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "pushToken")
            .build())
          .put("voipToken", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "voipToken")
            .build())
          .put("appId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "appId")
            .build())
        .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final RegisterPushToken registerPushToken;

    /**
     * Cached lazily. Two threads may both build the string on first use, but they produce equal
     * results, so the race is harmless.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects null, so a reply whose registerPushToken is null cannot become a Data.
     */
    public Data(RegisterPushToken registerPushToken) {
      this.registerPushToken = Utils.checkNotNull(registerPushToken, "registerPushToken == null");
    }

    public RegisterPushToken registerPushToken() {
      return this.registerPushToken;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the nested object at the position of the only declared field, using the child's
          // own marshaller.
          writer.writeObject($responseFields[0], registerPushToken.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "registerPushToken=" + registerPushToken
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RegisterPushTokenMutation.Data) {
        RegisterPushTokenMutation.Data that = (RegisterPushTokenMutation.Data) o;
        return this.registerPushToken.equals(that.registerPushToken);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Memoized after the first call. The flag is set after the value, so a reader that sees the
      // flag also sees the stored hash.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= registerPushToken.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * A single nested mapper is created per Data.Mapper and reused for every object it reads.
       */
      final RegisterPushToken.Mapper registerPushTokenFieldMapper = new RegisterPushToken.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject positions the reader on the nested JSON object and lets the anonymous
        // ObjectReader delegate to the nested mapper.
        final RegisterPushToken registerPushToken = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<RegisterPushToken>() {
          @Override
          public RegisterPushToken read(ResponseReader reader) {
            return registerPushTokenFieldMapper.map(reader);
          }
        });
        return new Data(registerPushToken);
      }
    }
  }

  /**
   * register push token
   */
  public static class RegisterPushToken {
    /**
     * The order matters: __typename is index 0 and success is index 1, and both the marshaller and
     * the Mapper address fields by these positions. Both fields are declared non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("success", "success", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final boolean success;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public RegisterPushToken(String __typename, boolean success) {
      // The type name is required; success is a primitive and cannot be null here.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.success = success;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * is successful
     */
    public boolean success() {
      return this.success;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], success);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RegisterPushToken{"
          + "__typename=" + __typename + ", "
          + "success=" + success
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RegisterPushToken) {
        RegisterPushToken that = (RegisterPushToken) o;
        // Two instances are equal only when both the type name and the flag match, which is
        // consistent with hashCode below.
        return this.__typename.equals(that.__typename)
         && this.success == that.success;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Start at 1000003, XOR in the type name hash, multiply by 1000003 with int overflow
        // wrapping, then XOR in the Boolean hash (1231 for true, 1237 for false). With success
        // true the last step is h ^= 1231.
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(success).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<RegisterPushToken> {
      @Override
      public RegisterPushToken map(ResponseReader reader) {
        // Reads in the same order as $responseFields, and the value read as success is stored in a
        // primitive boolean.
        final String __typename = reader.readString($responseFields[0]);
        final boolean success = reader.readBoolean($responseFields[1]);
        return new RegisterPushToken(__typename, success);
      }
    }
  }
}
