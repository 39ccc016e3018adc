/*
 * Defines the Apollo GraphQL mutation that accepts terms and conditions for one login input and
 * reads back the resulting authentication data. A caller builds the operation from a
 * UserLoginInput, either directly or through Builder. Variables holds that input and writes it
 * under the name pi when the request body is composed from the operation id, the minified query
 * text and the variables. On the way back, parse hands the response to the library parser, which
 * drives Data.Mapper, then AcceptTermsAndConditions.Mapper, Session.Mapper and Fragments.Mapper,
 * each reading fields in the order of its $responseFields. The value classes hold final fields and
 * cache their toString and hashCode after the first call.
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AcceptTermsAndConditionsMutation implements Mutation<AcceptTermsAndConditionsMutation.Data, AcceptTermsAndConditionsMutation.Data, AcceptTermsAndConditionsMutation.Variables> {
  /**
   * Returned by operationId() and passed with this operation to the request composer. Keep it
   * alongside QUERY_DOCUMENT so the id and the text name the same operation.
   */
  public static final String OPERATION_ID = "4132cb86aad71c7141085fef2c0abc17d2ee4be15993ab852d3541786adfaddc";

  /**
   * Minified once, when the class loads. It holds the mutation plus every fragment that
   * SessionFragment reaches (UserFragment, PermissionFragment, ConversationFragment), because a
   * GraphQL document must define each fragment it spreads. Field names here must match the
   * $responseFields arrays below, or the mappers will look for keys the server never sends.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation AcceptTermsAndConditions($pi: UserLoginInput!) {\n"
        + "  acceptTermsAndConditions(input:$pi) {\n"
        + "    __typename\n"
        + "    refreshToken\n"
        + "    changePasswordRequired\n"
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
   * Returned by name(). One shared anonymous instance is enough because it holds no state.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AcceptTermsAndConditions";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() returns the same object on
   * every call.
   */
  private final AcceptTermsAndConditionsMutation.Variables variables;

  /**
   * A null input is rejected here, before any request is built. Builder.build() runs the same
   * check first.
   */
  public AcceptTermsAndConditionsMutation(@NotNull UserLoginInput pi) {
    Utils.checkNotNull(pi, "pi == null");
    // Variables takes the input as its only variable, so pi is the only key the request will
    // carry.
    variables = new AcceptTermsAndConditionsMutation.Variables(pi);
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
  public AcceptTermsAndConditionsMutation.Data wrapData(AcceptTermsAndConditionsMutation.Data data) {
    return data;
  }

  @Override
  public AcceptTermsAndConditionsMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AcceptTermsAndConditionsMutation.Data> responseFieldMapper() {
    return new AcceptTermsAndConditionsMutation.Data.Mapper();
  }

  /**
   * Offers a step-by-step way to build the operation instead of the constructor: set pi, then call
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<AcceptTermsAndConditionsMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Main parse path. The other three overloads end here: ByteString input is wrapped in an okio
    // Buffer, and ScalarTypeAdapters.DEFAULT is used when no adapters are given.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<AcceptTermsAndConditionsMutation.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<AcceptTermsAndConditionsMutation.Data> parse(final BufferedSource source) throws
      IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<AcceptTermsAndConditionsMutation.Data> parse(final ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Default body sends no automatic query persistence flag and includes the full query document,
    // so the server gets the text along with the id.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same as the overload above, but with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean
      withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose the flags. For example, autoPersistQueries=true with
    // withQueryDocument=false sends the id without the text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * If build() is called without pi, the null check fails with the message pi == null, the same
   * message the constructor uses.
   */
  public static final class Builder {
    private @NotNull UserLoginInput pi;

    Builder() {
    }

    public Builder pi(@NotNull UserLoginInput pi) {
      this.pi = pi;
      return this;
    }

    public AcceptTermsAndConditionsMutation build() {
      Utils.checkNotNull(pi, "pi == null");
      return new AcceptTermsAndConditionsMutation(pi);
    }
  }

  /**
   * Operation variables: one input object. The library can read it as a name-to-value map or write
   * it through the marshaller as the object field pi.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull UserLoginInput pi;

    /**
     * transient keeps the map out of Java serialization. LinkedHashMap keeps the keys in insertion
     * order.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull UserLoginInput pi) {
      this.pi = pi;
      // The map key must match the variable name $pi in QUERY_DOCUMENT and the variableName in
      // Data.$responseFields.
      this.valueMap.put("pi", pi);
    }

    public @NotNull UserLoginInput pi() {
      return pi;
    }

    /**
     * Wrapped read-only on each call, so callers cannot add or remove entries in the internal map.
     */
    @Override public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Delegates to the input type's own marshaller, so the fields written inside pi are
          // decided by UserLoginInput.
          writer.writeObject("pi", pi.marshaller());
        }
      };
    }
  }

  /**
   * Root of the response: exactly one acceptTermsAndConditions object, which must not be null.
   */
  public static class Data implements Operation.Data {
    /**
     * The arguments map input -> {kind: Variable, variableName: pi} tells the library that the
     * field's input argument comes from the variable pi. The false flag marks the field as
     * required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("acceptTermsAndConditions", "acceptTermsAndConditions", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "pi")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull AcceptTermsAndConditions acceptTermsAndConditions;

    /**
     * $toString, $hashCode and $hashCodeMemoized are lazy caches. volatile lets other threads see
     * a cached value once it is written. Two threads may both compute it, and since they read the
     * same final field they get the same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * checkNotNull throws on a null object, in line with the required flag in $responseFields.
     */
    public Data(@NotNull AcceptTermsAndConditions acceptTermsAndConditions) {
      this.acceptTermsAndConditions = Utils.checkNotNull(acceptTermsAndConditions, "acceptTermsAndConditions == null");
    }

    public @NotNull AcceptTermsAndConditions acceptTermsAndConditions() {
      return this.acceptTermsAndConditions;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Uses the same ResponseField entry that Mapper.map reads, so the written key and the
          // read key agree.
          writer.writeObject($responseFields[0], acceptTermsAndConditions.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards.
      if ($toString == null) {
        $toString = "Data{"
          + "acceptTermsAndConditions=" + acceptTermsAndConditions
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Uses instanceof, not getClass. Data is not final, so a subclass with an equal field also
      // compares equal.
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.acceptTermsAndConditions.equals(that.acceptTermsAndConditions);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once. h starts at 1, is multiplied by 1000003, then XORed with each field's hash.
      // Example with a field hash of 5: 1 * 1000003 = 1000003, and 1000003 ^ 5 = 1000006.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= acceptTermsAndConditions.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps one child mapper and reuses it for every call to map.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final AcceptTermsAndConditions.Mapper acceptTermsAndConditionsFieldMapper = new AcceptTermsAndConditions.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject hands a sub-reader for the nested object to this ObjectReader, which
        // delegates to the child mapper. A null result is rejected by the Data constructor.
        final AcceptTermsAndConditions acceptTermsAndConditions = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AcceptTermsAndConditions>() {
          @Override
          public AcceptTermsAndConditions read(ResponseReader reader) {
            return acceptTermsAndConditionsFieldMapper.map(reader);
          }
        });
        return new Data(acceptTermsAndConditions);
      }
    }
  }

  /**
   * Mutation payload: authentication values and a session. Only __typename is required. The other
   * five fields may be null, matching their optional flags set to true in $responseFields.
   */
  public static class AcceptTermsAndConditions {
    /**
     * Order matters. The marshaller and Mapper address these fields by index 0 to 5, so inserting
     * an entry means shifting the indexes in both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("refreshToken", "refreshToken", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("changePasswordRequired", "changePasswordRequired", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("token", "token", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("jwt", "jwt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("session", "session", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String refreshToken;

    final @Nullable Boolean changePasswordRequired;

    final @Nullable String token;

    final @Nullable String jwt;

    final @Nullable Session session;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AcceptTermsAndConditions(@NotNull String __typename, @Nullable String refreshToken,
        @Nullable Boolean changePasswordRequired, @Nullable String token, @Nullable String jwt,
        @Nullable Session session) {
      // Only __typename is checked. The other five values are stored as given, null included.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.refreshToken = refreshToken;
      this.changePasswordRequired = changePasswordRequired;
      this.token = token;
      this.jwt = jwt;
      this.session = session;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String refreshToken() {
      return this.refreshToken;
    }

    public @Nullable Boolean changePasswordRequired() {
      return this.changePasswordRequired;
    }

    public @Nullable String token() {
      return this.token;
    }

    public @Nullable String jwt() {
      return this.jwt;
    }

    public @Nullable Session session() {
      return this.session;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], refreshToken);
          writer.writeBoolean($responseFields[2], changePasswordRequired);
          writer.writeString($responseFields[3], token);
          writer.writeString($responseFields[4], jwt);
          // A null session is written as a null object instead of calling marshaller() on null.
          writer.writeObject($responseFields[5], session != null ? session.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AcceptTermsAndConditions{"
          + "__typename=" + __typename + ", "
          + "refreshToken=" + refreshToken + ", "
          + "changePasswordRequired=" + changePasswordRequired + ", "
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
      if (o instanceof AcceptTermsAndConditions) {
        AcceptTermsAndConditions that = (AcceptTermsAndConditions) o;
        // A nullable field matches when both sides are null. Otherwise equals is called on this
        // side's value.
        return this.__typename.equals(that.__typename)
         && ((this.refreshToken == null) ? (that.refreshToken == null) : this.refreshToken.equals(that.refreshToken))
         && ((this.changePasswordRequired == null) ? (that.changePasswordRequired == null) : this.changePasswordRequired.equals(that.changePasswordRequired))
         && ((this.token == null) ? (that.token == null) : this.token.equals(that.token))
         && ((this.jwt == null) ? (that.jwt == null) : this.jwt.equals(that.jwt))
         && ((this.session == null) ? (that.session == null) : this.session.equals(that.session));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A null field adds 0 to the XOR. The multiply between fields makes the result depend on
      // field order as well as on the values.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (refreshToken == null) ? 0 : refreshToken.hashCode();
        h *= 1000003;
        h ^= (changePasswordRequired == null) ? 0 : changePasswordRequired.hashCode();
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

    public static final class Mapper implements ResponseFieldMapper<AcceptTermsAndConditions> {
      /**
       * Built once per mapper and reused for the nested session on each map call.
       */
      final Session.Mapper sessionFieldMapper = new Session.Mapper();

      @Override
      public AcceptTermsAndConditions map(ResponseReader reader) {
        // Fields are read in the same index order as $responseFields, starting with __typename.
        final String __typename = reader.readString($responseFields[0]);
        final String refreshToken = reader.readString($responseFields[1]);
        final Boolean changePasswordRequired = reader.readBoolean($responseFields[2]);
        final String token = reader.readString($responseFields[3]);
        final String jwt = reader.readString($responseFields[4]);
        // The session field is optional, so the constructor below accepts a null session.
        final Session session = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Session>() {
          @Override
          public Session read(ResponseReader reader) {
            return sessionFieldMapper.map(reader);
          }
        });
        // The constructor checks only __typename, so a missing type name fails here while the
        // other missing values become null.
        return new AcceptTermsAndConditions(__typename, refreshToken, changePasswordRequired, token, jwt, session);
      }
    }
  }

  /**
   * Holds the session object: its own __typename plus Fragments, which carries the SessionFragment
   * read from that same object.
   */
  public static class Session {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required. A session without a resolved fragment cannot be built.
     */
    public Session(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Fragment fields go into the same writer, flat beside __typename, not as a nested
          // object.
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
      if (o instanceof Session) {
        Session that = (Session) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as Data.hashCode, with two steps: __typename first, then fragments.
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
        // Fragments reads from the same reader, not a sub-reader, because fragment fields sit
        // directly on the session object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Session(__typename, fragments);
      }
    }

    /**
     * Holds the fragment views of the session. Here that is only SessionFragment, which cannot be
     * null.
     */
    public static class Fragments {
      final @NotNull SessionFragment sessionFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull SessionFragment sessionFragment) {
        this.sessionFragment = Utils.checkNotNull(sessionFragment, "sessionFragment == null");
      }

      public @NotNull SessionFragment sessionFragment() {
        return this.sessionFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the current object rather than
            // nesting them under a key.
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
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.sessionFragment.equals(that.sessionFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Same lazy hash as the enclosing classes, with a single field step.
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
         * A fragment entry keyed on __typename. The empty condition list puts no type restriction
         * on reading the fragment.
         */
        final static ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final SessionFragment.Mapper sessionFragmentFieldMapper = new SessionFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The result goes to the Fragments constructor, which rejects null, so a session without
          // its fragment data fails to map.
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
}
