/*
 * Describes one GraphQL mutation that sends a login input and an OTP code, and turns the JSON
 * reply into value objects with final fields. The outer class holds the query text, an operation
 * id and a name, plus a Variables object built from the two required arguments, through either the
 * constructor or the Builder. OperationRequestBodyComposer builds request bodies from these parts.
 * Replies go through SimpleOperationResponseParser, which drives Data.Mapper, then
 * SubmitOtp.Mapper, Session.Mapper and Fragments.Mapper in turn; each reads fields in the order of
 * its own $responseFields array. Each value class caches its toString and hashCode after the first
 * call.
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

public final class SubmitClinicianOtpMutation implements Mutation<SubmitClinicianOtpMutation.Data, SubmitClinicianOtpMutation.Data, SubmitClinicianOtpMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(); the request composer can send it in place of, or
   * beside, the query text when automatic persisted queries are requested.
   */
  public static final String OPERATION_ID = "aef6296522af7f3e24e82d536c5ed6f5236b7820df35132b975de515c35c027d";

  /**
   * Minified once, when the class loads. The text carries every fragment it spreads, including the
   * ones nested inside SessionFragment, because the server needs all of them in one request.
   * UserFragment is spread twice, under the session user and under conversation participants, but
   * is defined only once. The variable names $ci and $otp must match the keys written by Variables
   * and referenced in Data.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation SubmitClinicianOtp($ci: UserLoginInput!, $otp: String!) {\n"
        + "  submitOtp(input:$ci, otpCode:$otp) {\n"
        + "    __typename\n"
        + "    token\n"
        + "    jwt\n"
        + "    refreshToken\n"
        + "    changePasswordRequired\n"
        + "    tosRequired\n"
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
   * The returned name matches the mutation name inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SubmitClinicianOtp";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every request composed from this instance
   * carries the same ci and otp.
   */
  private final SubmitClinicianOtpMutation.Variables variables;

  /**
   * Both arguments are checked before Variables is built, so Variables.marshaller can dereference
   * ci without a null check. A null argument fails here with the given message rather than later
   * during serialization.
   */
  public SubmitClinicianOtpMutation(UserLoginInput ci, String otp) {
    com.apollographql.apollo.api.internal.Utils.<UserLoginInput>checkNotNull(ci, "ci == null");
    com.apollographql.apollo.api.internal.Utils.<String>checkNotNull(otp, "otp == null");
    variables = new SubmitClinicianOtpMutation.Variables(ci, otp);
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
  public SubmitClinicianOtpMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SubmitClinicianOtpMutation.Data> responseFieldMapper() {
    // Returns a fresh mapper on each call; each mapper holds its own tree of child mappers for
    // SubmitOtp, Session and Fragments.
    return new Data.Mapper();
  }

  @Override
  public SubmitClinicianOtpMutation.Data wrapData(SubmitClinicianOtpMutation.Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<SubmitClinicianOtpMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends up here. The parser reads the JSON and applies the mapper from
    // responseFieldMapper to the "data" object, converting custom scalars through the given
    // adapters.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SubmitClinicianOtpMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the ByteString form can reuse the BufferedSource
    // overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<SubmitClinicianOtpMutation.Data> parse(BufferedSource source) throws
      IOException {
    // ScalarTypeAdapters.DEFAULT supplies only the built-in scalar handling; call the two-argument
    // form when custom scalars need adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<SubmitClinicianOtpMutation.Data> parse(ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(
      ScalarTypeAdapters scalarTypeAdapters) {
    // The default body sends the full query text and does not use automatic persisted queries
    // (false, true), so the server does not need the operation id to be registered.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean
      withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    // Use this overload to send only the operation id by passing autoPersistQueries true and
    // withQueryDocument false; the other composeRequestBody overloads fix those flags.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Holds the two mutation arguments in two forms: typed accessors for callers, and a name-keyed
   * map for the Apollo runtime.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap lists ci before otp. The field is
     * transient, so Java serialization leaves the map out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final UserLoginInput ci;

    private final String otp;

    Variables(UserLoginInput ci, String otp) {
      this.ci = ci;
      this.otp = otp;
      // The keys must match $ci and $otp in QUERY_DOCUMENT, and the variableName entries in
      // Data.$responseFields.
      this.valueMap.put("ci", ci);
      this.valueMap.put("otp", otp);
    }

    public UserLoginInput ci() {
      return ci;
    }

    public String otp() {
      return otp;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or drop variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // ci is written as a nested JSON object through UserLoginInput's own marshaller, and otp
          // as a plain string. The constructor checks ensure neither is null when this runs.
          writer.writeObject("ci", ci.marshaller());
          writer.writeString("otp", otp);
        }
      };
    }
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  public static class Data implements Operation.Data {
    /**
     * One entry, the non-optional submitOtp object. Its arguments are bound by variable reference,
     * so input takes $ci and otpCode takes $otp. Renaming a variable requires changing the key in
     * Variables, this map and QUERY_DOCUMENT together.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("submitOtp", "submitOtp", new UnmodifiableMapBuilder<String, Object>(2)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "ci")
        .build())
        .put("otpCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "otp")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final SubmitOtp submitOtp;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * submitOtp is declared non-optional in $responseFields, and this check enforces that. As a
     * result, equals, hashCode and marshaller dereference it without guarding against null.
     */
    public Data(SubmitOtp submitOtp) {
      this.submitOtp = com.apollographql.apollo.api.internal.Utils.<SubmitOtp>checkNotNull(submitOtp, "submitOtp == null");
    }

    public SubmitOtp submitOtp() {
      return this.submitOtp;
    }

    @Override
    @SuppressWarnings("ALL")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], submitOtp.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // The string is built on first use and reused after that. The field is volatile, so two
      // threads racing here only build the same text twice.
      if ($toString == null) {
        $toString = "Data{"
          + "submitOtp=" + submitOtp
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
        // No null guard is needed because the constructor rejects a null submitOtp.
        return this.submitOtp.equals(that.submitOtp);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Memoized only after $hashCode is stored, so a thread that sees the flag set also sees the
      // value. A race between threads only repeats the same computation.
      if (!$hashCodeMemoized) {
        int h = 1;
        // The seed 1 times 1000003, XOR the field hash. For example, if submitOtp.hashCode() is 0,
        // the result is 1000003.
        h *= 1000003;
        h ^= submitOtp.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper, so repeated map calls reuse the same child mapper.
       */
      final SubmitOtp.Mapper submitOtpFieldMapper = new SubmitOtp.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject steps into the submitOtp JSON object and hands a nested reader to
        // SubmitOtp.Mapper, which returns the built SubmitOtp.
        final SubmitOtp submitOtp = reader.<SubmitOtp>readObject($responseFields[0], new ResponseReader.ObjectReader<SubmitOtp>() {
          @Override
          public SubmitOtp read(ResponseReader reader) {
            return submitOtpFieldMapper.map(reader);
          }
        });
        return new Data(submitOtp);
      }
    }
  }

  /**
   * The payload returned by submitOtp. __typename is required, and the tokens, both flags and
   * session may each be absent or null in the reply.
   */
  public static class SubmitOtp {
    /**
     * The array index is the contract shared by marshaller and Mapper: token is index 1 and
     * session is index 6. Reordering entries means updating every $responseFields[n] use below.
     * Only __typename is declared non-optional (false).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("token", "token", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("jwt", "jwt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("refreshToken", "refreshToken", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("changePasswordRequired", "changePasswordRequired", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("tosRequired", "tosRequired", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("session", "session", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String token;

    final String jwt;

    final String refreshToken;

    final Boolean changePasswordRequired;

    final Boolean tosRequired;

    final Session session;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. The other arguments may be null, which is why equals, hashCode
     * and marshaller test each one before using it.
     */
    public SubmitOtp(String __typename, String token, String jwt,
        String refreshToken, Boolean changePasswordRequired,
        Boolean tosRequired, Session session) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.<String>checkNotNull(__typename, "__typename == null");
      this.token = token;
      this.jwt = jwt;
      this.refreshToken = refreshToken;
      this.changePasswordRequired = changePasswordRequired;
      this.tosRequired = tosRequired;
      this.session = session;
    }

    public String __typename() {
      return this.__typename;
    }

    public String token() {
      return this.token;
    }

    public String jwt() {
      return this.jwt;
    }

    public String refreshToken() {
      return this.refreshToken;
    }

    public Boolean changePasswordRequired() {
      return this.changePasswordRequired;
    }

    public Boolean tosRequired() {
      return this.tosRequired;
    }

    public Session session() {
      return this.session;
    }

    @SuppressWarnings("ALL")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], token);
          writer.writeString($responseFields[2], jwt);
          writer.writeString($responseFields[3], refreshToken);
          writer.writeBoolean($responseFields[4], changePasswordRequired);
          writer.writeBoolean($responseFields[5], tosRequired);
          // A missing session is written as an explicit null object rather than calling marshaller
          // on null.
          writer.writeObject($responseFields[6], session != null ? session.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SubmitOtp{"
          + "__typename=" + __typename + ", "
          + "token=" + token + ", "
          + "jwt=" + jwt + ", "
          + "refreshToken=" + refreshToken + ", "
          + "changePasswordRequired=" + changePasswordRequired + ", "
          + "tosRequired=" + tosRequired + ", "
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
      if (o instanceof SubmitOtp) {
        SubmitOtp that = (SubmitOtp) o;
        // Nullable fields count as equal when both are null. For example, two instances with the
        // same __typename and all other fields null are equal.
        return this.__typename.equals(that.__typename)
         && (this.token == null ? that.token == null : this.token.equals(that.token))
         && (this.jwt == null ? that.jwt == null : this.jwt.equals(that.jwt))
         && (this.refreshToken == null ? that.refreshToken == null : this.refreshToken.equals(that.refreshToken))
         && (this.changePasswordRequired == null ? that.changePasswordRequired == null : this.changePasswordRequired.equals(that.changePasswordRequired))
         && (this.tosRequired == null ? that.tosRequired == null : this.tosRequired.equals(that.tosRequired))
         && (this.session == null ? that.session == null : this.session.equals(that.session));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field adds one round of multiply by 1000003 and XOR, in declaration order, and a
        // null field contributes 0. With all nullable fields null, the result depends only on
        // __typename.hashCode() and the six further multiplications.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (token == null) ? 0 : token.hashCode();
        h *= 1000003;
        h ^= (jwt == null) ? 0 : jwt.hashCode();
        h *= 1000003;
        h ^= (refreshToken == null) ? 0 : refreshToken.hashCode();
        h *= 1000003;
        h ^= (changePasswordRequired == null) ? 0 : changePasswordRequired.hashCode();
        h *= 1000003;
        h ^= (tosRequired == null) ? 0 : tosRequired.hashCode();
        h *= 1000003;
        h ^= (session == null) ? 0 : session.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SubmitOtp> {
      final Session.Mapper sessionFieldMapper = new Session.Mapper();

      @Override
      public SubmitOtp map(ResponseReader reader) {
        // Reads happen in $responseFields order. A missing required __typename is left to the
        // constructor's null check.
        final String __typename = reader.readString($responseFields[0]);
        final String token = reader.readString($responseFields[1]);
        final String jwt = reader.readString($responseFields[2]);
        final String refreshToken = reader.readString($responseFields[3]);
        final Boolean changePasswordRequired = reader.readBoolean($responseFields[4]);
        final Boolean tosRequired = reader.readBoolean($responseFields[5]);
        // A null session in the JSON yields null without calling sessionFieldMapper. Otherwise
        // Session.Mapper reads the nested object.
        final Session session = reader.<Session>readObject($responseFields[6], new ResponseReader.ObjectReader<Session>() {
          @Override
          public Session read(ResponseReader reader) {
            return sessionFieldMapper.map(reader);
          }
        });
        return new SubmitOtp(__typename, token, jwt, refreshToken, changePasswordRequired, tosRequired, session);
      }
    }
  }

  /**
   * Wraps the session object. Its own field is __typename, and everything selected through the
   * SessionFragment spread is held in Fragments.
   */
  public static class Session {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Session(String __typename, Fragments fragments) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.<String>checkNotNull(__typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.<Fragments>checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    @SuppressWarnings("ALL")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Fragment fields are written into the same writer right after __typename, so in the
          // JSON they sit beside __typename rather than under a separate key.
          final Fragments $fragments = fragments;
          $fragments.marshaller().marshal(writer);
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
      if (o instanceof Session) {
        Session that = (Session) o;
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

    public static final class Mapper implements ResponseFieldMapper<Session> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Session map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is passed on rather than a nested one, because fragment fields live at
        // the session object's own level in the reply.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Session(__typename, fragments);
      }
    }

    /**
     * Groups the fragment spreads selected on the session; here that is only SessionFragment,
     * which is required.
     */
    public static class Fragments {
      final SessionFragment sessionFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(SessionFragment sessionFragment) {
        this.sessionFragment = com.apollographql.apollo.api.internal.Utils.<SessionFragment>checkNotNull(sessionFragment, "sessionFragment == null");
      }

      public SessionFragment sessionFragment() {
        return this.sessionFragment;
      }

      @SuppressWarnings("ALL")
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final SessionFragment $sessionFragment = sessionFragment;
            // writeFragment merges the fragment's fields into the current object instead of
            // nesting them.
            writer.writeFragment($sessionFragment.marshaller());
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
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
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

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment entry keyed on __typename with no type conditions, matching the single
         * unconditional spread of SessionFragment in QUERY_DOCUMENT.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final SessionFragment.Mapper sessionFragmentFieldMapper = new SessionFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment hands SessionFragment.Mapper the current object, so it reads user,
          // permissions and the other fragment fields from the session level. If no fragment is
          // produced, the Fragments constructor rejects the null.
          final SessionFragment sessionFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<SessionFragment>() {
            @Override
            public SessionFragment read(ResponseReader reader) {
              return sessionFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(sessionFragment);
        }
      }
    }
  }

  /**
   * Mutable helper with no checks until build. Setters may be called in any order and any number
   * of times, and the last value set wins.
   */
  public static final class Builder {
    private UserLoginInput ci;

    private String otp;

    Builder() {
    }

    public Builder ci(UserLoginInput ci) {
      this.ci = ci;
      return this;
    }

    public Builder otp(String otp) {
      this.otp = otp;
      return this;
    }

    /**
     * Both values must be set before build; a missing ci or otp fails here with its message
     * instead of producing a mutation with absent variables.
     */
    public SubmitClinicianOtpMutation build() {
      com.apollographql.apollo.api.internal.Utils.<UserLoginInput>checkNotNull(ci, "ci == null");
      com.apollographql.apollo.api.internal.Utils.<String>checkNotNull(otp, "otp == null");
      return new SubmitClinicianOtpMutation(ci, otp);
    }
  }
}
