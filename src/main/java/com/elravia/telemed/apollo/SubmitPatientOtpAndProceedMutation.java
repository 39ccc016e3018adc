/*
 * Builds a GraphQL mutation that sends login input and a one-time code, then reads back a result
 * with tokens and an optional session. The outer class holds the fixed query text and the pi/otp
 * variables, and hands itself to the Apollo library to compose the request body. Responses are
 * parsed by SimpleOperationResponseParser, which uses the mapper from responseFieldMapper().
 * Parsing passes down a chain of nested mappers (Data, then SubmitPatientOtpAndProceed, then
 * Session, then Fragments, then SessionFragment.Mapper), each building a value object with final
 * fields. Each value object can write itself back through its marshaller and caches its toString
 * and hashCode after the first call.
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
import com.elravia.telemed.apollo.fragment.SessionFragment;
import com.elravia.telemed.apollo.type.UserLoginInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Data appears twice among the type parameters because the parsed data and the wrapped data are
 * the same type (see wrapData); Variables is the third.
 */
public final class SubmitPatientOtpAndProceedMutation implements Mutation<SubmitPatientOtpAndProceedMutation.Data, SubmitPatientOtpAndProceedMutation.Data, SubmitPatientOtpAndProceedMutation.Variables> {
  /**
   * A fixed identifier returned unchanged by operationId(); nothing in this file computes it from
   * the document.
   */
  public static final String OPERATION_ID = "11657a14a21abae3c46ec8ad0466fac5feb7e0bb98b26ce36f2259de400529b7";

  /**
   * minify collapses the whitespace of the text once, when the class is loaded. The text has to
   * carry every fragment the selection uses: SessionFragment pulls in UserFragment,
   * PermissionFragment and ConversationFragment, and ConversationFragment reuses UserFragment,
   * which is defined only once. The names $pi and $otp must match the keys put into
   * Variables.valueMap and the variableName entries in Data.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation SubmitPatientOtpAndProceed($pi: UserLoginInput!, $otp: String!) {\n"
        + "  submitPatientOtpAndProceed(input:$pi, otpCode:$otp) {\n"
        + "    __typename\n"
        + "    tosRequired\n"
        + "    refreshToken\n"
        + "    token\n"
        + "    jwt\n"
        + "    session {\n"
        + "      __typename\n"
        + "      ...SessionFragment\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment SessionFragment on Session {\n"
        + "  __typename\n"
        + "  user {\n"
        + "    __typename\n"
        + "    ...UserFragment\n"
        + "  }\n"
        + "  permissions {\n"
        + "    __typename\n"
        + "    ...PermissionFragment\n"
        + "  }\n"
        + "  activeConversations {\n"
        + "    __typename\n"
        + "    ...ConversationFragment\n"
        + "  }\n"
        + "  serviceIds\n"
        + "  queueEnforcementType\n"
        + "  fetchedAppointment {\n"
        + "    __typename\n"
        + "    appointmentId\n"
        + "    attributes {\n"
        + "      __typename\n"
        + "      fetchedTimestamp\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment UserFragment on User {\n"
        + "  __typename\n"
        + "  userId\n"
        + "  type\n"
        + "  profile {\n"
        + "    __typename\n"
        + "    phoneNumber\n"
        + "    SIPPhoneNumber\n"
        + "    additionalPhoneNumber\n"
        + "    firstName\n"
        + "    middleName\n"
        + "    lastName\n"
        + "    dateOfBirth\n"
        + "    email\n"
        + "    avatar\n"
        + "    externalId\n"
        + "    isVerified\n"
        + "    isTosAccepted\n"
        + "    isIdEligible\n"
        + "    title\n"
        + "    gender\n"
        + "    changePasswordRequired\n"
        + "    address\n"
        + "    description\n"
        + "  }\n"
        + "}\n"
        + "fragment PermissionFragment on Permission {\n"
        + "  __typename\n"
        + "  orgNodeId\n"
        + "  roleResources {\n"
        + "    __typename\n"
        + "    resourceCode\n"
        + "    create\n"
        + "    read\n"
        + "    update\n"
        + "    delete\n"
        + "    assign\n"
        + "  }\n"
        + "}\n"
        + "fragment ConversationFragment on Conversation {\n"
        + "  __typename\n"
        + "  conversationId\n"
        + "  createdBy\n"
        + "  type\n"
        + "  start\n"
        + "  end\n"
        + "  participants {\n"
        + "    __typename\n"
        + "    user {\n"
        + "      __typename\n"
        + "      ...UserFragment\n"
        + "    }\n"
        + "    participantType\n"
        + "    userAvailability {\n"
        + "      __typename\n"
        + "      status\n"
        + "      reason\n"
        + "    }\n"
        + "  }\n"
        + "  status\n"
        + "  statusHistory {\n"
        + "    __typename\n"
        + "    status\n"
        + "    createdAt\n"
        + "  }\n"
        + "  call {\n"
        + "    __typename\n"
        + "    callDeadLineTimestamp\n"
        + "    callerName\n"
        + "  }\n"
        + "  initiator\n"
        + "}"
  );

  /**
   * Anonymous OperationName whose name() matches the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SubmitPatientOtpAndProceed";
    }
  };

  private final SubmitPatientOtpAndProceedMutation.Variables variables;

  /**
   * Both arguments are checked before Variables is built, so a null pi or otp fails here with the
   * given message. Without this check the failure would come later, when Variables.marshaller
   * dereferences pi while the body is composed.
   */
  public SubmitPatientOtpAndProceedMutation(UserLoginInput pi, String otp) {
    Utils.checkNotNull(pi, "pi == null");
    Utils.checkNotNull(otp, "otp == null");
    variables = new SubmitPatientOtpAndProceedMutation.Variables(pi, otp);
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
  public SubmitPatientOtpAndProceedMutation.Variables variables() {
    // Returns the single Variables instance built in the constructor; every call gives the same
    // object.
    return variables;
  }

  @Override
  public ResponseFieldMapper<SubmitPatientOtpAndProceedMutation.Data> responseFieldMapper() {
    // Creates a fresh mapper chain on each call. Each Mapper builds its child mapper in a field,
    // so one call creates five mappers, down to SessionFragment.Mapper.
    return new SubmitPatientOtpAndProceedMutation.Data.Mapper();
  }

  @Override
  public SubmitPatientOtpAndProceedMutation.Data wrapData(SubmitPatientOtpAndProceedMutation.Data data) {
    // The parsed Data already is the wrapped type, so it is returned as is.
    return data;
  }

  /**
   * Alternative to the constructor: pi and otp can be set in any order, and the null checks run
   * only in build().
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<SubmitPatientOtpAndProceedMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every other parse overload ends here. The parser reads the JSON from source and maps its
    // data part with the mapper from responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SubmitPatientOtpAndProceedMutation.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The ByteString is written into a new okio Buffer so it can be read as a BufferedSource.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<SubmitPatientOtpAndProceedMutation.Data> parse(final BufferedSource source)
      throws IOException {
    // Without explicit adapters, ScalarTypeAdapters.DEFAULT is used; the ByteString overload below
    // does the same.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<SubmitPatientOtpAndProceedMutation.Data> parse(final ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // autoPersistQueries is false and withQueryDocument is true, so the body carries the full
    // minified QUERY_DOCUMENT together with the variables.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same flags as the overload above, with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose both flags; for example, withQueryDocument false leaves the document
    // text out of the body.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Mutable collector with a package-private constructor, so outside code obtains one only through
   * builder(). Each build() uses the values set at that moment, so one builder can produce several
   * mutations.
   */
  public static final class Builder {
    /**
     * Stays null until pi(...) is called; build() rejects a null value.
     */
    private UserLoginInput pi;

    private String otp;

    Builder() {
    }

    public Builder pi(UserLoginInput pi) {
      this.pi = pi;
      return this;
    }

    public Builder otp(String otp) {
      this.otp = otp;
      return this;
    }

    /**
     * A missing value is reported here, before the constructor runs. If only otp was set, the
     * check on pi fails first.
     */
    public SubmitPatientOtpAndProceedMutation build() {
      Utils.checkNotNull(pi, "pi == null");
      Utils.checkNotNull(otp, "otp == null");
      return new SubmitPatientOtpAndProceedMutation(pi, otp);
    }
  }

  /**
   * Holds the two variables. valueMap backs valueMap(), and marshaller() writes the JSON variables
   * object.
   */
  public static final class Variables extends Operation.Variables {
    private final UserLoginInput pi;

    private final String otp;

    /**
     * LinkedHashMap keeps insertion order, pi then otp. Because the field is transient, Java
     * serialization of Variables skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(UserLoginInput pi, String otp) {
      this.pi = pi;
      this.otp = otp;
      // The keys must equal the variable names in QUERY_DOCUMENT and the variableName entries in
      // Data.$responseFields.
      this.valueMap.put("pi", pi);
      this.valueMap.put("otp", otp);
    }

    public UserLoginInput pi() {
      return pi;
    }

    public String otp() {
      return otp;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view: callers cannot add or remove entries, but the view still
      // reflects the underlying map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // pi is written as a nested object through its own marshaller, then otp as a plain
          // string, giving the shape {"pi": {...}, "otp": "..."}.
          writer.writeObject("pi", pi.marshaller());
          writer.writeString("otp", otp);
        }
      };
    }
  }

  /**
   * Root of the response data. Its single field holds the non-null result object of the mutation.
   */
  public static class Data implements Operation.Data {
    /**
     * A single object field whose arguments refer by name to the variables pi and otp rather than
     * carrying literal values. The false flag marks the field as required.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forObject("submitPatientOtpAndProceed", "submitPatientOtpAndProceed", new UnmodifiableMapBuilder<String, Object>(2)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "pi")
          .build())
          .put("otpCode", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "otp")
          .build())
        .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Never null, because the constructor rejects null.
     */
    final SubmitPatientOtpAndProceedMutation.SubmitPatientOtpAndProceed submitPatientOtpAndProceed;

    /**
     * These three fields cache toString and hashCode. They are volatile, so a value written by one
     * thread is visible to others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(SubmitPatientOtpAndProceedMutation.SubmitPatientOtpAndProceed submitPatientOtpAndProceed) {
      this.submitPatientOtpAndProceed = Utils.checkNotNull(submitPatientOtpAndProceed, "submitPatientOtpAndProceed == null");
    }

    public SubmitPatientOtpAndProceedMutation.SubmitPatientOtpAndProceed submitPatientOtpAndProceed() {
      return this.submitPatientOtpAndProceed;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the nested result object under field 0 and lets its own marshaller fill in the
          // contents.
          writer.writeObject($responseFields[0], submitPatientOtpAndProceed.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // The string is built on the first call and reused afterwards. Two threads may both build
      // it, but the fields are final, so both produce equal strings.
      if ($toString == null) {
        $toString = "Data{"
          + "submitPatientOtpAndProceed=" + submitPatientOtpAndProceed
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof is false for null, so equals(null) returns false without a separate check.
      if (o instanceof SubmitPatientOtpAndProceedMutation.Data) {
        SubmitPatientOtpAndProceedMutation.Data that = (SubmitPatientOtpAndProceedMutation.Data) o;
        return this.submitPatientOtpAndProceed.equals(that.submitPatientOtpAndProceed);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Every class here hashes the same way: start at 1, and for each field multiply by 1000003
      // and then XOR in the field's hash, letting int overflow wrap. With one field whose hash is
      // 0, h becomes 1 * 1000003 ^ 0 = 1000003. $hashCode is written before the flag, so a thread
      // that sees the volatile flag true also sees the stored value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= submitPatientOtpAndProceed.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SubmitPatientOtpAndProceedMutation.Data> {
      /**
       * Created once per Data.Mapper and reused for every map call.
       */
      final SubmitPatientOtpAndProceedMutation.SubmitPatientOtpAndProceed.Mapper submitPatientOtpAndProceedFieldMapper = new SubmitPatientOtpAndProceedMutation.SubmitPatientOtpAndProceed.Mapper();

      @Override
      public SubmitPatientOtpAndProceedMutation.Data map(ResponseReader reader) {
        // readObject steps into the nested JSON object of field 0 and runs the child mapper there.
        final SubmitPatientOtpAndProceedMutation.SubmitPatientOtpAndProceed submitPatientOtpAndProceed = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SubmitPatientOtpAndProceedMutation.SubmitPatientOtpAndProceed>() {
          @Override
          public SubmitPatientOtpAndProceedMutation.SubmitPatientOtpAndProceed read(ResponseReader reader) {
            return submitPatientOtpAndProceedFieldMapper.map(reader);
          }
        });
        return new SubmitPatientOtpAndProceedMutation.Data(submitPatientOtpAndProceed);
      }
    }
  }

  /**
   * Result object of the mutation: a type name, the tosRequired flag, three token strings and an
   * optional session.
   */
  public static class SubmitPatientOtpAndProceed {
    /**
     * The index order here is the order in which the Mapper reads fields and the marshaller writes
     * them. Only __typename has the optional flag set to false, so the other five fields may be
     * null.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("tosRequired", "tosRequired", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("refreshToken", "refreshToken", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("token", "token", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("jwt", "jwt", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("session", "session", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Boolean tosRequired;

    final String refreshToken;

    final String token;

    final String jwt;

    final SubmitPatientOtpAndProceedMutation.Session session;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SubmitPatientOtpAndProceed(String __typename, Boolean tosRequired,
        String refreshToken, String token, String jwt,
        SubmitPatientOtpAndProceedMutation.Session session) {
      // Only __typename is required; the other fields are stored as given, including null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.tosRequired = tosRequired;
      this.refreshToken = refreshToken;
      this.token = token;
      this.jwt = jwt;
      this.session = session;
    }

    public String __typename() {
      return this.__typename;
    }

    public Boolean tosRequired() {
      return this.tosRequired;
    }

    public String refreshToken() {
      return this.refreshToken;
    }

    public String token() {
      return this.token;
    }

    public String jwt() {
      return this.jwt;
    }

    public SubmitPatientOtpAndProceedMutation.Session session() {
      return this.session;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], tosRequired);
          writer.writeString($responseFields[2], refreshToken);
          writer.writeString($responseFields[3], token);
          writer.writeString($responseFields[4], jwt);
          // A null session is written as null rather than calling a marshaller on it.
          writer.writeObject($responseFields[5], session != null ? session.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SubmitPatientOtpAndProceed{"
          + "__typename=" + __typename + ", "
          + "tosRequired=" + tosRequired + ", "
          + "refreshToken=" + refreshToken + ", "
          + "token=" + token + ", "
          + "jwt=" + jwt + ", "
          + "session=" + session
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SubmitPatientOtpAndProceedMutation.SubmitPatientOtpAndProceed) {
        SubmitPatientOtpAndProceedMutation.SubmitPatientOtpAndProceed that = (SubmitPatientOtpAndProceedMutation.SubmitPatientOtpAndProceed) o;
        // __typename is compared directly because it is never null. Each nullable field counts as
        // equal when both sides are null.
        return this.__typename.equals(that.__typename)
         && (this.tosRequired == null ? that.tosRequired == null : this.tosRequired.equals(that.tosRequired))
         && (this.refreshToken == null ? that.refreshToken == null : this.refreshToken.equals(that.refreshToken))
         && (this.token == null ? that.token == null : this.token.equals(that.token))
         && (this.jwt == null ? that.jwt == null : this.jwt.equals(that.jwt))
         && (this.session == null ? that.session == null : this.session.equals(that.session));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Two-field example of the chain: if __typename hashes to a and tosRequired is null, h
        // after two fields is ((1000003 ^ a) * 1000003) ^ 0.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (tosRequired == null) ? 0 : tosRequired.hashCode();
        h *= 1000003;
        h ^= (refreshToken == null) ? 0 : refreshToken.hashCode();
        h *= 1000003;
        h ^= (token == null) ? 0 : token.hashCode();
        h *= 1000003;
        h ^= (jwt == null) ? 0 : jwt.hashCode();
        h *= 1000003;
        h ^= (session == null) ? 0 : session.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SubmitPatientOtpAndProceedMutation.SubmitPatientOtpAndProceed> {
      final SubmitPatientOtpAndProceedMutation.Session.Mapper sessionFieldMapper = new SubmitPatientOtpAndProceedMutation.Session.Mapper();

      @Override
      public SubmitPatientOtpAndProceedMutation.SubmitPatientOtpAndProceed map(ResponseReader reader) {
        // Reads fields 0 through 5 in the same order as $responseFields.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean tosRequired = reader.readBoolean($responseFields[1]);
        final String refreshToken = reader.readString($responseFields[2]);
        final String token = reader.readString($responseFields[3]);
        final String jwt = reader.readString($responseFields[4]);
        // session is declared optional, so it may be null. When present, the child mapper reads
        // the session object.
        final SubmitPatientOtpAndProceedMutation.Session session = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<SubmitPatientOtpAndProceedMutation.Session>() {
          @Override
          public SubmitPatientOtpAndProceedMutation.Session read(ResponseReader reader) {
            return sessionFieldMapper.map(reader);
          }
        });
        return new SubmitPatientOtpAndProceedMutation.SubmitPatientOtpAndProceed(__typename, tosRequired, refreshToken, token, jwt, session);
      }
    }
  }

  /**
   * Wraps a session as its own __typename plus the fields selected through SessionFragment, which
   * are kept in Fragments.
   */
  public static class Session {
    /**
     * Session.Mapper and the marshaller read and write only index 0.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final SubmitPatientOtpAndProceedMutation.Session.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Session(String __typename,
        SubmitPatientOtpAndProceedMutation.Session.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both parts are required, so every Session carries a SessionFragment.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public SubmitPatientOtpAndProceedMutation.Session.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment's fields go into the same writer as __typename, not under a nested key,
          // because the fragment spread sits on the session object itself.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Session{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SubmitPatientOtpAndProceedMutation.Session) {
        SubmitPatientOtpAndProceedMutation.Session that = (SubmitPatientOtpAndProceedMutation.Session) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SubmitPatientOtpAndProceedMutation.Session> {
      final SubmitPatientOtpAndProceedMutation.Session.Fragments.Mapper fragmentsFieldMapper = new SubmitPatientOtpAndProceedMutation.Session.Fragments.Mapper();

      @Override
      public SubmitPatientOtpAndProceedMutation.Session map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is passed to the fragments mapper, so SessionFragment fields are read
        // from the session object itself, not from a child object.
        final SubmitPatientOtpAndProceedMutation.Session.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new SubmitPatientOtpAndProceedMutation.Session(__typename, fragments);
      }
    }

    /**
     * Holds the single fragment spread on Session. Equality, hashing and toString cover only that
     * fragment.
     */
    public static class Fragments {
      final SessionFragment sessionFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(SessionFragment sessionFragment) {
        this.sessionFragment = Utils.checkNotNull(sessionFragment, "sessionFragment == null");
      }

      public SessionFragment sessionFragment() {
        return this.sessionFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment puts the fragment's fields into the object currently being written.
            writer.writeFragment(sessionFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "sessionFragment=" + sessionFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof SubmitPatientOtpAndProceedMutation.Session.Fragments) {
          SubmitPatientOtpAndProceedMutation.Session.Fragments that = (SubmitPatientOtpAndProceedMutation.Session.Fragments) o;
          return this.sessionFragment.equals(that.sessionFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= sessionFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<SubmitPatientOtpAndProceedMutation.Session.Fragments> {
        /**
         * A fragment entry with no conditions. map passes it to readFragment so SessionFragment is
         * read on the current object.
         */
        static final ResponseField[] $responseFields = {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Created once per Fragments.Mapper and reused across map calls.
         */
        final SessionFragment.Mapper sessionFragmentFieldMapper = new SessionFragment.Mapper();

        @Override
        public SubmitPatientOtpAndProceedMutation.Session.Fragments map(ResponseReader reader) {
          final SessionFragment sessionFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<SessionFragment>() {
            @Override
            public SessionFragment read(ResponseReader reader) {
              return sessionFragmentFieldMapper.map(reader);
            }
          });
          // If readFragment returned null, the Fragments constructor would fail on its null check.
          return new SubmitPatientOtpAndProceedMutation.Session.Fragments(sessionFragment);
        }
      }
    }
  }
}
