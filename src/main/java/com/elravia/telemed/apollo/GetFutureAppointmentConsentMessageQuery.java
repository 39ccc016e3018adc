/*
 * Defines a GraphQL query that requests, for one appointment id string, an object holding a
 * locale, a consent dialog message and a decline message, and turns the reply into immutable value
 * objects. A caller creates the query through the constructor or Builder, which stores the id in
 * Variables. The Apollo runtime serializes those variables and the query text into a request body,
 * then passes the reply to Data.Mapper, which hands the nested object to
 * GetFutureAppointmentConsentMessage.Mapper. The marshallers walk the same fields in reverse, in
 * the order of each class's $responseFields, and the value classes cache their string form and
 * hash code lazily.
 */
package com.elravia.telemed.apollo;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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
import com.elravia.telemed.apollo.type.Locale;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

@SuppressWarnings("all")
public final class GetFutureAppointmentConsentMessageQuery implements Query<GetFutureAppointmentConsentMessageQuery.Data, GetFutureAppointmentConsentMessageQuery.Data, GetFutureAppointmentConsentMessageQuery.Variables> {
  /**
   * Returned by operationId(); a request body carries this identifier when composeRequestBody is
   * asked to auto-persist queries.
   */
  public static final String OPERATION_ID = "17d17f734cb098fd78a5bc83215263730385a2ad78f4526a7f7571d582ac03f2";

  /**
   * The field list here must stay in step with GetFutureAppointmentConsentMessage.$responseFields,
   * because the mapper reads exactly those four fields from the reply.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetFutureAppointmentConsentMessage($appointmentId: String!) {\n"
        + "  getFutureAppointmentConsentMessage(appointmentId: $appointmentId) {\n"
        + "    __typename\n"
        + "    locale\n"
        + "    consentDialogMessage\n"
        + "    declineMessage\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetFutureAppointmentConsentMessage";
    }
  };

  /**
   * Fixed at construction, so one query instance always sends the same appointment id.
   */
  private final GetFutureAppointmentConsentMessageQuery.Variables variables;

  /**
   * Rejects a null id here as well as in Builder.build, so a query built by either path is never
   * sent with a missing required variable.
   */
  public GetFutureAppointmentConsentMessageQuery(String appointmentId) {
    Utils.checkNotNull(appointmentId, "appointmentId == null");
    variables = new GetFutureAppointmentConsentMessageQuery.Variables(appointmentId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetFutureAppointmentConsentMessageQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetFutureAppointmentConsentMessageQuery.Data> responseFieldMapper() {
    return new GetFutureAppointmentConsentMessageQuery.Data.Mapper();
  }

  public static GetFutureAppointmentConsentMessageQuery.Builder builder() {
    return new GetFutureAppointmentConsentMessageQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GetFutureAppointmentConsentMessageQuery.Data> parse(
      final BufferedSource source, final ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // All four parse overloads end up here; the shared parser uses responseFieldMapper() to build
    // Data from the JSON reply.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetFutureAppointmentConsentMessageQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the ByteString form can reuse the BufferedSource
    // parser.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetFutureAppointmentConsentMessageQuery.Data> parse(
      final BufferedSource source) throws IOException {
    // With no adapters given, the default scalar adapters apply; this query declares only String
    // fields, so no custom scalar mapping comes into play.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetFutureAppointmentConsentMessageQuery.Data> parse(final ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Passes false for auto-persisting and true for including the document, so the body holds the
    // full query text rather than relying on the server already knowing OPERATION_ID.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true,
        ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose persisted-query behaviour; with withQueryDocument false the server
    // must resolve the query from the operation id alone.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public GetFutureAppointmentConsentMessageQuery.Data wrapData(GetFutureAppointmentConsentMessageQuery.Data data) {
    // The query's data type and wrapped type are both Data, so no conversion is needed.
    return data;
  }

  /**
   * Setting appointmentId again replaces the earlier value; only the last value reaches build().
   */
  public static final class Builder {
    private String appointmentId;

    Builder() {
    }

    public GetFutureAppointmentConsentMessageQuery.Builder appointmentId(String appointmentId) {
      this.appointmentId = appointmentId;
      return this;
    }

    /**
     * Fails when appointmentId was never set, before the constructor repeats the same check.
     */
    public GetFutureAppointmentConsentMessageQuery build() {
      Utils.checkNotNull(appointmentId, "appointmentId == null");
      return new GetFutureAppointmentConsentMessageQuery(appointmentId);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps entries in insertion order; the field is transient, so it is left out
     * of Java serialization of the Variables object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String appointmentId;

    Variables(String appointmentId) {
      this.appointmentId = appointmentId;
      // The key must match the $appointmentId variable name in QUERY_DOCUMENT and the variableName
      // used in Data.$responseFields.
      this.valueMap.put("appointmentId", appointmentId);
    }

    public String appointmentId() {
      return appointmentId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Wraps the map in a read-only view, so callers cannot add or remove variables after
      // construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the id under the same name the query document declares, as a String.
          writer.writeString("appointmentId", appointmentId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map marks appointmentId as a reference to the operation variable of that name
     * rather than a literal; the runtime resolves it from valueMap(). The false flag declares the
     * object non-optional.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forObject("getFutureAppointmentConsentMessage", "getFutureAppointmentConsentMessage", new UnmodifiableMapBuilder<String, Object>(1)
          .put("appointmentId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "appointmentId")
          .build())
        .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final GetFutureAppointmentConsentMessageQuery.GetFutureAppointmentConsentMessage getFutureAppointmentConsentMessage;

    /**
     * Built on first toString call and reused; the fields are final, so the cached text stays
     * accurate.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Written after $hashCode; because both are volatile, a thread that reads this flag as true
     * also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(GetFutureAppointmentConsentMessageQuery.GetFutureAppointmentConsentMessage getFutureAppointmentConsentMessage) {
      this.getFutureAppointmentConsentMessage = Utils.checkNotNull(getFutureAppointmentConsentMessage, "getFutureAppointmentConsentMessage == null");
    }

    public GetFutureAppointmentConsentMessageQuery.GetFutureAppointmentConsentMessage getFutureAppointmentConsentMessage(
        ) {
      return this.getFutureAppointmentConsentMessage;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Delegates the nested object to its own marshaller, which writes its four scalar
          // fields.
          writer.writeObject($responseFields[0], getFutureAppointmentConsentMessage.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // If two threads race, both build the same text, so the duplicate work changes nothing.
      if ($toString == null) {
        $toString = "Data{"
            + "getFutureAppointmentConsentMessage=" + getFutureAppointmentConsentMessage
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetFutureAppointmentConsentMessageQuery.Data) {
        GetFutureAppointmentConsentMessageQuery.Data that = (GetFutureAppointmentConsentMessageQuery.Data) o;
        // No null check is needed: the constructor refuses a null nested object.
        return (this.getFutureAppointmentConsentMessage.equals(that.getFutureAppointmentConsentMessage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Worked example: if the nested object's hash is 0, h becomes 1 times 1000003, then
        // 1000003 XOR 0, so hashCode returns 1000003.
        h *= 1000003;
        h ^= getFutureAppointmentConsentMessage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetFutureAppointmentConsentMessageQuery.Data> {
      /**
       * One nested mapper is created per Data.Mapper and reused for every response this mapper
       * reads.
       */
      final GetFutureAppointmentConsentMessageQuery.GetFutureAppointmentConsentMessage.Mapper getFutureAppointmentConsentMessageFieldMapper = new GetFutureAppointmentConsentMessageQuery.GetFutureAppointmentConsentMessage.Mapper();

      @Override
      public GetFutureAppointmentConsentMessageQuery.Data map(ResponseReader reader) {
        // readObject moves the reader into the nested JSON object and calls this callback to map
        // its fields there.
        final GetFutureAppointmentConsentMessageQuery.GetFutureAppointmentConsentMessage getFutureAppointmentConsentMessage = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetFutureAppointmentConsentMessageQuery.GetFutureAppointmentConsentMessage>() {
          @Override
          public GetFutureAppointmentConsentMessageQuery.GetFutureAppointmentConsentMessage read(ResponseReader reader) {
            return getFutureAppointmentConsentMessageFieldMapper.map(reader);
          }
        });
        return new GetFutureAppointmentConsentMessageQuery.Data(getFutureAppointmentConsentMessage);
      }
    }
  }

  public static class GetFutureAppointmentConsentMessage {
    /**
     * All four entries are non-optional strings; their order sets the order of reads in Mapper and
     * writes in marshaller().
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("locale", "locale", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("consentDialogMessage", "consentDialogMessage", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("declineMessage", "declineMessage", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Locale locale;

    final String consentDialogMessage;

    final String declineMessage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GetFutureAppointmentConsentMessage(String __typename,
        Locale locale, String consentDialogMessage,
        String declineMessage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Every field is required, so equals and hashCode can call methods on the fields without
      // null guards.
      this.locale = Utils.checkNotNull(locale, "locale == null");
      this.consentDialogMessage = Utils.checkNotNull(consentDialogMessage, "consentDialogMessage == null");
      this.declineMessage = Utils.checkNotNull(declineMessage, "declineMessage == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Locale locale() {
      return this.locale;
    }

    public String consentDialogMessage() {
      return this.consentDialogMessage;
    }

    public String declineMessage() {
      return this.declineMessage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The locale goes back to the wire as its raw string, the inverse of the
          // Locale.safeValueOf conversion in Mapper.
          writer.writeString($responseFields[1], locale.rawValue());
          writer.writeString($responseFields[2], consentDialogMessage);
          writer.writeString($responseFields[3], declineMessage);
        }
      };
    }

    @Override
    public String toString() {
      // Includes the locale through its own toString, which may differ from the raw wire value.
      if ($toString == null) {
        $toString = "GetFutureAppointmentConsentMessage{"
            + "__typename=" + __typename + ", "
            + "locale=" + locale + ", "
            + "consentDialogMessage=" + consentDialogMessage + ", "
            + "declineMessage=" + declineMessage
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetFutureAppointmentConsentMessageQuery.GetFutureAppointmentConsentMessage) {
        GetFutureAppointmentConsentMessageQuery.GetFutureAppointmentConsentMessage that = (GetFutureAppointmentConsentMessageQuery.GetFutureAppointmentConsentMessage) o;
        // Two instances are equal only when all four fields match, including __typename.
        return this.__typename.equals(that.__typename)
            && this.locale.equals(that.locale)
            && this.consentDialogMessage.equals(that.consentDialogMessage)
            && this.declineMessage.equals(that.declineMessage);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each step multiplies the running value by 1000003 and then XORs in the next field's
        // hash, so field order changes the result; int overflow wraps silently.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= locale.hashCode();
        h *= 1000003;
        h ^= consentDialogMessage.hashCode();
        h *= 1000003;
        h ^= declineMessage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetFutureAppointmentConsentMessageQuery.GetFutureAppointmentConsentMessage> {
      @Override
      public GetFutureAppointmentConsentMessageQuery.GetFutureAppointmentConsentMessage map(
          ResponseReader reader) {
        // The reads follow $responseFields order: __typename, locale, consent message, decline
        // message.
        final String __typename = reader.readString($responseFields[0]);
        final String locale = reader.readString($responseFields[1]);
        final String consentDialogMessage = reader.readString($responseFields[2]);
        final String declineMessage = reader.readString($responseFields[3]);
        // The locale string is turned into a Locale value through Locale.safeValueOf before the
        // constructor runs.
        return new GetFutureAppointmentConsentMessageQuery.GetFutureAppointmentConsentMessage(__typename, locale != null ? Locale.safeValueOf(locale) : null, consentDialogMessage, declineMessage);
      }
    }
  }
}
