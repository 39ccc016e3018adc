/*
 * Builds the CreateAppointment GraphQL mutation request and decodes its response. The mutation
 * sends one AppointmentInput and gets back the new appointment's type name and id. A caller
 * constructs the operation directly or through Builder, and the input is wrapped in Variables,
 * whose marshaller writes it under the variable name "input" when composeRequestBody serializes
 * the request with QUERY_DOCUMENT. A response body goes through parse, where the Apollo parser
 * reads it with Data.Mapper, which hands the nested object to CreateAppointment.Mapper. Data and
 * CreateAppointment are immutable value types that cache their toString and hashCode and can be
 * written back out through their marshallers.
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
import com.elravia.telemed.apollo.type.AppointmentInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class CreateAppointmentMutation implements Mutation<CreateAppointmentMutation.Data, CreateAppointmentMutation.Data, CreateAppointmentMutation.Variables> {

  public CreateAppointmentMutation(
      AppointmentInput input) {
    // Rejecting null here covers both the direct constructor and Builder.build, so
    // Variables.marshaller can call input.marshaller() without a null check.
    Utils.checkNotNull(input, "input == null");
    this.variables = new com.elravia.telemed.apollo.CreateAppointmentMutation.Variables(input);
  }

  @Override
  public String queryDocument() {return QUERY_DOCUMENT;}

  @Override
  public com.elravia.telemed.apollo.CreateAppointmentMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<com.elravia.telemed.apollo.CreateAppointmentMutation.Data> responseFieldMapper() {
    // Returns a new mapper on each call; it holds only a CreateAppointment.Mapper, which keeps no
    // per-response state.
    return new com.elravia.telemed.apollo.CreateAppointmentMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Parses response from {@link BufferedSource} using default {@link ScalarTypeAdapters}
   *
   * @param source {@link BufferedSource} instance to parse response from
   * @return parsed response
   */
  public Response<com.elravia.telemed.apollo.CreateAppointmentMutation.Data> parse(
      final BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT, so custom scalar adapters apply only when passed through
    // the two-argument overload.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Parses response from {@link BufferedSource}
   *
   * @param source {@link BufferedSource} instance to parse response from
   * @param scalarTypeAdapters custom scalar type "adapters" for converting {@link com.apollographql.apollo.api.ScalarType} to plain java types
   * @return parsed response
   */
  public Response<CreateAppointmentMutation.Data> parse(
      final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Passes this operation to the library parser so the body can be read with the mapper from
    // responseFieldMapper(); read failures surface as IOException.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  public Response<CreateAppointmentMutation.Data> parse(final ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  public Response<CreateAppointmentMutation.Data> parse(
      final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a new okio Buffer, which is a BufferedSource, so both input forms
    // share the stream-based parsing path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public ByteString composeRequestBody() {
    // false and true select no automatic persisted-query mode and include the full query text in
    // the body.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  public ByteString composeRequestBody(
      final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    // Same literal as OPERATION_ID; the two must be changed together.
    return "02e5b765a994990d830c434f645b3deb141376df818d4a349c02258429280400";
  }

  /**
   * Data serves as both the raw and the wrapped result type of this operation, so the parsed value
   * passes through unchanged.
   */
  @Override
  public com.elravia.telemed.apollo.CreateAppointmentMutation.Data wrapData(
      com.elravia.telemed.apollo.CreateAppointmentMutation.Data data) {
    return data;
  }

  /**
   * Collects the input before construction; setting it again replaces the earlier value, and build
   * fails if it is unset or was set to null.
   */
  public static final class Builder {
    private AppointmentInput input;

    Builder() {
    }

    public com.elravia.telemed.apollo.CreateAppointmentMutation.Builder input(
        AppointmentInput input) {
      this.input = input;
      return this;
    }

    public com.elravia.telemed.apollo.CreateAppointmentMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new com.elravia.telemed.apollo.CreateAppointmentMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final AppointmentInput input;

    /**
     * Keyed by GraphQL variable name and filled once in the constructor; transient keeps it out of
     * Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(AppointmentInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public AppointmentInput input() {
      return input;
    }

    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or replace variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The key must match the $input variable declared in QUERY_DOCUMENT, or the server will
          // not bind the argument.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {

    final CreateAppointment createAppointment;

    public Data(CreateAppointment createAppointment) {
      // The field is declared non-nullable in $responseFields, so a null here means the response
      // broke the schema and construction fails.
      this.createAppointment = Utils.checkNotNull(createAppointment, "createAppointment == null");
    }

    public CreateAppointment createAppointment() {
      return this.createAppointment;
    }

    /**
     * The argument map binds the field's input argument to the operation variable named input, not
     * a literal, and the false flag marks createAppointment as non-nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createAppointment", "createAppointment", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
          .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], createAppointment.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Both fields are final, so the first rendering stays correct for the object's lifetime;
      // racing threads may each build it, with identical results.
      if ($toString == null) {
        $toString = "Data{"
          + "createAppointment=" + createAppointment
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.createAppointment.equals(that.createAppointment);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // For a single field the hash is 1000003 XOR the child's hash; a child hash of 5 gives
        // 1000003 ^ 5 = 1000006.
        int h = 1000003;
        h ^= createAppointment.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final CreateAppointment.Mapper createAppointmentFieldMapper = new CreateAppointment.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final CreateAppointment createAppointment = reader.<CreateAppointment>readObject($responseFields[0], new ResponseReader.ObjectReader<CreateAppointment>() {
          @Override
          public CreateAppointment read(ResponseReader reader) {
            return createAppointmentFieldMapper.map(reader);
          }
        });
        // Data's constructor rejects a null result, so a response missing createAppointment fails
        // here.
        return new Data(createAppointment);
      }
    }

    /**
     * Caches for toString and hashCode; volatile lets a value written by one thread be seen by
     * others, and transient keeps them out of serialization.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;
  }

  public static class CreateAppointment {

    final String __typename;

    final String appointmentId;

    /**
     * Both values come from required String fields, so null is rejected.
     */
    public CreateAppointment(String __typename, String appointmentId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.appointmentId = Utils.checkNotNull(appointmentId, "appointmentId == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String appointmentId() {
      return this.appointmentId;
    }

    /**
     * marshaller and Mapper address these entries by index, __typename at 0 and appointmentId at
     * 1, so the order must not change.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("appointmentId", "appointmentId", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], appointmentId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateAppointment{"
          + "__typename=" + __typename + ", "
          + "appointmentId=" + appointmentId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateAppointment) {
        CreateAppointment that = (CreateAppointment) o;
        return this.__typename.equals(that.__typename)
         && this.appointmentId.equals(that.appointmentId);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Fields are mixed in declaration order with a multiply by 1000003 between them, giving
        // ((1000003 ^ a) * 1000003) ^ b with int overflow wrapping; swapping the two strings
        // changes the hash.
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= appointmentId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateAppointment> {
      @Override
      public CreateAppointment map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String appointmentId = reader.readString($responseFields[1]);
        return new CreateAppointment(__typename, appointmentId);
      }
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;
  }

  public static final String OPERATION_ID = "02e5b765a994990d830c434f645b3deb141376df818d4a349c02258429280400";

  /**
   * Minified once when the class is initialized; the variable name and selected fields must match
   * Variables and the $responseFields tables.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CreateAppointment($input: AppointmentInput!) {\n"
        + "  createAppointment(input: $input) {\n"
        + "    __typename\n"
        + "    appointmentId\n"
        + "  }\n"
        + "}"
  );

  /**
   * Returned by name(); it matches the mutation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateAppointment";
    }
  };

  /**
   * Set once in the constructor, so variables() always returns the same instance.
   */
  private final com.elravia.telemed.apollo.CreateAppointmentMutation.Variables variables;
}
