/*
 * Builds a GraphQL mutation that trades an external token for login credentials and a session, and
 * decodes the server's reply into immutable objects. A caller creates the operation with the
 * constructor or the Builder. Both reject a null token and store it in Variables, and the Apollo
 * library then reads the query document, variables and id to compose the request body. Replies
 * pass through parse into Data.Mapper, which reads externalLogin with ExternalLogin.Mapper; that
 * mapper sends the nested session to Session.Mapper and on to SessionFragment. Each response class
 * can write itself back out through its marshaller, and it caches toString and hashCode after the
 * first call.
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Data is both the raw and the wrapped result type, so wrapData below returns its argument
 * unchanged.
 */
@SuppressWarnings({"unchecked"})
public final class ExternalLoginMutation implements Mutation<ExternalLoginMutation.Data, ExternalLoginMutation.Data, ExternalLoginMutation.Variables> {
  // Fixed id that operationId() returns; the request body composer includes it or the query text
  // according to the flags passed to composeRequestBody.
  public static final String OPERATION_ID = "c1fdec2eb6e00167cff473cb3aea1180c21ea2283beffdab1df96c8fbbac2d4a";

  // Minified once when the class loads. It carries every fragment that the mutation spreads,
  // because the server resolves the spreads from this text. The field names here must match the
  // ResponseField tables below, since the reader looks up reply fields by those names.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation ExternalLogin($externalToken: String!) {\n"
        + "  externalLogin(externalToken: $externalToken) {\n"
        + "    __typename\n"
        + "    jwt\n"
        + "    refreshToken\n"
        + "    orgId\n"
        + "    token\n"
        + "    externalId\n"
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

  // Shared single instance; the name matches the operation name declared in QUERY_DOCUMENT.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ExternalLogin";
    }
  };

  // Built once in the constructor; variables() returns this same instance on each call.
  private final ExternalLoginMutation.Variables variables;

  // Fails fast on a null token, so every instance can satisfy the non-null $externalToken
  // argument.
  public ExternalLoginMutation(String externalToken) {
    Utils.checkNotNull(externalToken, "externalToken == null");
    variables = new ExternalLoginMutation.Variables(externalToken);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ExternalLoginMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ExternalLoginMutation.Data> responseFieldMapper() {
    // Returns a new Data.Mapper on each call; that mapper builds its child mappers once and reuses
    // them for the nested objects.
    return new ExternalLoginMutation.Data.Mapper();
  }

  // Alternative to the constructor; the null check happens when build() is called, not in the
  // setter.
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<ExternalLoginMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser uses responseFieldMapper() to turn the reply's data into Data, and it gathers any
    // GraphQL errors into the returned Response.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<ExternalLoginMutation.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that byte input and stream input share one parsing
    // path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<ExternalLoginMutation.Data> parse(final BufferedSource source) throws
      IOException {
    // Uses the default scalar adapters, which cover the built-in String, Int and Boolean types
    // used here.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<ExternalLoginMutation.Data> parse(final ByteString byteString) throws IOException
  {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // The flags false, true send the full query document without the automatic persisted-query
    // marker.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose whether to mark the request for persisted queries and whether to
    // include the query text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public ExternalLoginMutation.Data wrapData(ExternalLoginMutation.Data data) {
    // Identity, because no separate wrapper type exists for this operation.
    return data;
  }

  // Holds the single $externalToken argument both as a typed field and as a name-to-value map for
  // the library.
  public static final class Variables extends Operation.Variables {
    /**
     * Keeps insertion order and is transient, so Java serialization skips it. valueMap() exposes
     * it only through a read-only view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String externalToken;

    Variables(String externalToken) {
      this.externalToken = externalToken;
      // The key must match $externalToken in QUERY_DOCUMENT and the variableName in
      // Data.$responseFields, or the server will not bind the argument.
      this.valueMap.put("externalToken", externalToken);
    }

    public String externalToken() {
      return externalToken;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the token under the same variable name when the request body's variables object
          // is composed.
          writer.writeString("externalToken", externalToken);
        }
      };
    }
  }

  // The session object keeps only its own type name and passes every other field to the
  // SessionFragment held in Fragments.
  public static class Session {
    /**
     * Only index 0 is read by the Mapper and written by the marshaller.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Lazily filled caches; volatile makes a value stored by one thread visible to others, and a
     * race only makes two threads compute the same value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag lets a hash that happens to equal 0 still count as cached.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Session(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes the type name first and then lets Fragments write the fragment's fields into the same
     * writer, in the same order the Mapper reads them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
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
        // Needs no null checks, because the constructor rejects null for both fields.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, and for each field multiplies by 1000003 and then XORs in the field's hash,
      // so field order affects the result. For example, one field whose hash is 5 gives 1000003 ^
      // 5 = 1000006. Overflow wraps silently.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        // The hash is stored before the flag is set, so a thread that sees the flag as true also
        // sees the finished hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename and then lets Fragments.Mapper read the fragment fields from the same
     * reader, because the fragment's fields sit at the session object's own level.
     */
    public static final class Mapper implements ResponseFieldMapper<Session> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Session map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Session(__typename, fragments);
      }
    }

    /**
     * Groups the fragment spreads of a session; SessionFragment is the only one and it is
     * required.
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
            final SessionFragment $sessionFragment = sessionFragment;
            // writeFragment places the fragment's fields inline in the current object rather than
            // under a key of their own.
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
         * The field list has no type conditions.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final SessionFragment.Mapper sessionFragmentFieldMapper = new SessionFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // If readFragment yields null, the Fragments constructor throws, since sessionFragment
          // is required.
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

  // The externalLogin result object. Only __typename is required, and every other field may be
  // null.
  public static class ExternalLogin {
    /**
     * Array order sets the indices that the marshaller and Mapper use. The boolean after the
     * argument map marks a field as optional, and it is false only for __typename.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("jwt", "jwt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("refreshToken", "refreshToken", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("orgId", "orgId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("token", "token", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("externalId", "externalId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("tosRequired", "tosRequired", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("session", "session", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String jwt;

    final String refreshToken;

    final Integer orgId;

    final String token;

    final String externalId;

    final Boolean tosRequired;

    final Session session;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is null-checked, matching the optional flags in $responseFields.
     */
    public ExternalLogin(String __typename, String jwt,
        String refreshToken, Integer orgId, String token,
        String externalId, Boolean tosRequired, Session session) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.jwt = jwt;
      this.refreshToken = refreshToken;
      this.orgId = orgId;
      this.token = token;
      this.externalId = externalId;
      this.tosRequired = tosRequired;
      this.session = session;
    }

    public String __typename() {
      return this.__typename;
    }

    public String jwt() {
      return this.jwt;
    }

    public String refreshToken() {
      return this.refreshToken;
    }

    public Integer orgId() {
      return this.orgId;
    }

    public String token() {
      return this.token;
    }

    public String externalId() {
      return this.externalId;
    }

    public Boolean tosRequired() {
      return this.tosRequired;
    }

    public Session session() {
      return this.session;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], jwt);
          writer.writeString($responseFields[2], refreshToken);
          writer.writeInt($responseFields[3], orgId);
          writer.writeString($responseFields[4], token);
          writer.writeString($responseFields[5], externalId);
          writer.writeBoolean($responseFields[6], tosRequired);
          // With a null session, a null marshaller is passed, so the writer records the field as
          // null.
          writer.writeObject($responseFields[7], session != null ? session.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ExternalLogin{"
          + "__typename=" + __typename + ", "
          + "jwt=" + jwt + ", "
          + "refreshToken=" + refreshToken + ", "
          + "orgId=" + orgId + ", "
          + "token=" + token + ", "
          + "externalId=" + externalId + ", "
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
      if (o instanceof ExternalLogin) {
        ExternalLogin that = (ExternalLogin) o;
        // Each optional field compares as equal when both sides are null, and otherwise uses
        // equals.
        return this.__typename.equals(that.__typename)
         && ((this.jwt == null) ? (that.jwt == null) : this.jwt.equals(that.jwt))
         && ((this.refreshToken == null) ? (that.refreshToken == null) : this.refreshToken.equals(that.refreshToken))
         && ((this.orgId == null) ? (that.orgId == null) : this.orgId.equals(that.orgId))
         && ((this.token == null) ? (that.token == null) : this.token.equals(that.token))
         && ((this.externalId == null) ? (that.externalId == null) : this.externalId.equals(that.externalId))
         && ((this.tosRequired == null) ? (that.tosRequired == null) : this.tosRequired.equals(that.tosRequired))
         && ((this.session == null) ? (that.session == null) : this.session.equals(that.session));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-and-XOR scheme as Session.hashCode, and a null field adds 0 before
      // the next multiply.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (jwt == null) ? 0 : jwt.hashCode();
        h *= 1000003;
        h ^= (refreshToken == null) ? 0 : refreshToken.hashCode();
        h *= 1000003;
        h ^= (orgId == null) ? 0 : orgId.hashCode();
        h *= 1000003;
        h ^= (token == null) ? 0 : token.hashCode();
        h *= 1000003;
        h ^= (externalId == null) ? 0 : externalId.hashCode();
        h *= 1000003;
        h ^= (tosRequired == null) ? 0 : tosRequired.hashCode();
        h *= 1000003;
        h ^= (session == null) ? 0 : session.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the fields in table order; the Session.Mapper field is reused for each nested session.
     */
    public static final class Mapper implements ResponseFieldMapper<ExternalLogin> {
      final Session.Mapper sessionFieldMapper = new Session.Mapper();

      @Override
      public ExternalLogin map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String jwt = reader.readString($responseFields[1]);
        final String refreshToken = reader.readString($responseFields[2]);
        final Integer orgId = reader.readInt($responseFields[3]);
        final String token = reader.readString($responseFields[4]);
        final String externalId = reader.readString($responseFields[5]);
        final Boolean tosRequired = reader.readBoolean($responseFields[6]);
        // The ObjectReader runs only when a session object is present, so a null session reaches
        // the constructor as null.
        final Session session = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Session>() {
          @Override
          public Session read(ResponseReader reader) {
            return sessionFieldMapper.map(reader);
          }
        });
        return new ExternalLogin(__typename, jwt, refreshToken, orgId, token, externalId, tosRequired, session);
      }
    }
  }

  // Root of the reply; it holds the single top-level field of the mutation.
  public static class Data implements Operation.Data {
    /**
     * The argument map tells the library that externalLogin's externalToken argument comes from
     * the variable of that name. The false flag marks the field as required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("externalLogin", "externalLogin", new UnmodifiableMapBuilder<String, Object>(1)
        .put("externalToken", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "externalToken")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final ExternalLogin externalLogin;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(ExternalLogin externalLogin) {
      // A null externalLogin in the reply makes this throw, so successfully parsed data always
      // carries a result.
      this.externalLogin = Utils.checkNotNull(externalLogin, "externalLogin == null");
    }

    public ExternalLogin externalLogin() {
      return this.externalLogin;
    }

    @SuppressWarnings("unchecked")
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Needs no null check here, because the constructor guarantees that externalLogin is
          // present.
          writer.writeObject($responseFields[0], externalLogin.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "externalLogin=" + externalLogin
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
        return this.externalLogin.equals(that.externalLogin);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= externalLogin.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final ExternalLogin.Mapper externalLoginFieldMapper = new ExternalLogin.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Delegates the nested object to ExternalLogin.Mapper, which runs only when the field is
        // present in the reply.
        final ExternalLogin externalLogin = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ExternalLogin>() {
          @Override
          public ExternalLogin read(ResponseReader reader) {
            return externalLoginFieldMapper.map(reader);
          }
        });
        return new Data(externalLogin);
      }
    }
  }

  // Mutable and not thread-safe; each build() creates a new, independent operation.
  public static final class Builder {
    private String externalToken;

    Builder() {
    }

    public Builder externalToken(String externalToken) {
      // Accepts null; the check is deferred until build().
      this.externalToken = externalToken;
      return this;
    }

    public ExternalLoginMutation build() {
      // Reports a missing token with the same message the constructor uses.
      Utils.checkNotNull(externalToken, "externalToken == null");
      return new ExternalLoginMutation(externalToken);
    }
  }
}
