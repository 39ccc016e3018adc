/*
 * Defines a GraphQL mutation that adds a user to a conversation under a given participant type and
 * returns the updated conversation. Callers create it with the constructor or the Builder, and
 * both store the three arguments in Variables. The network layer sends QUERY_DOCUMENT with those
 * variables and passes the reply to parse. Parsing runs down a chain of mappers: Data.Mapper reads
 * the single addParticipantToConversation object, its Mapper reads __typename and then Fragments,
 * and Fragments.Mapper reads the ConversationFragment. Marshalling walks the same chain in the
 * same order, and each result object caches its toString and hashCode on first use.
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
import com.elravia.telemed.apollo.fragment.ConversationFragment;
import com.elravia.telemed.apollo.type.ParticipantType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class JoinConversationMutation
        implements Mutation<JoinConversationMutation.Data, JoinConversationMutation.Data,
        JoinConversationMutation.Variables> {
  // Returned by operationId() and handed to OperationRequestBodyComposer with this operation, so
  // the request body can carry it.
  public static final String OPERATION_ID =
      "4c39e218cd6113c3925db9fb5d4c5e061b59b481cd36d19d5fef8ae4073d2966";

  // Minified once at class load. The text must define both ConversationFragment and UserFragment,
  // because the mutation spreads the first and the first spreads the second inside
  // participants.user; a spread fragment left out of the document would make the server reject it.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation JoinConversation($userId: String!, $type: ParticipantType!, $conversationId: Int!) {\n"
        + "  addParticipantToConversation(userId: $userId, type: $type, conversationId: $conversationId) {\n"
        + "    __typename\n"
        + "    ...ConversationFragment\n"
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
        + "}"
  );

  // Its name matches the operation name written in QUERY_DOCUMENT.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "JoinConversation";
    }
  };

  private final JoinConversationMutation.Variables variables;

  // conversationId is a primitive, so only the two reference arguments need null checks; a null
  // userId or type fails here, before any Variables object exists.
  public JoinConversationMutation(@NotNull String userId, @NotNull ParticipantType type,
      int conversationId) {
    Utils.checkNotNull(userId, "userId == null");
    Utils.checkNotNull(type, "type == null");
    variables = new JoinConversationMutation.Variables(userId, type, conversationId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public JoinConversationMutation.Variables variables() {
    return variables;
  }

  // A new Data.Mapper is created on each call, and it builds its nested mappers in field
  // initializers, so no mapper state is shared between parses.
  @Override
  public ResponseFieldMapper<JoinConversationMutation.Data> responseFieldMapper() {
    return new JoinConversationMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // Every other parse overload ends up here; SimpleOperationResponseParser reads the JSON reply
  // and uses responseFieldMapper() to build Data.
  @Override
  public Response<JoinConversationMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<JoinConversationMutation.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<JoinConversationMutation.Data> parse(final BufferedSource source)
      throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<JoinConversationMutation.Data> parse(final ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // The flags false and true mean the body carries the full query document and is not composed
    // for automatic persisted queries.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same defaults as the overload above, but with ScalarTypeAdapters.DEFAULT, so custom scalars
    // use only the built-in adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  // Collects the three arguments one at a time; the constructor is package-private, so outside
  // code gets an instance only through builder().
  public static final class Builder {
    private @NotNull String userId;

    private @NotNull ParticipantType type;

    /**
     * Never checked in build(): if conversationId(int) is not called, the mutation is sent with
     * conversationId 0.
     */
    private int conversationId;

    Builder() {
    }

    public Builder userId(@NotNull String userId) {
      this.userId = userId;
      return this;
    }

    public Builder type(@NotNull ParticipantType type) {
      this.type = type;
      return this;
    }

    public Builder conversationId(int conversationId) {
      this.conversationId = conversationId;
      return this;
    }

    /**
     * Repeats the constructor's checks so that a missing userId or type fails with the same
     * message whichever path created the mutation.
     */
    public JoinConversationMutation build() {
      Utils.checkNotNull(userId, "userId == null");
      Utils.checkNotNull(type, "type == null");
      return new JoinConversationMutation(userId, type, conversationId);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Transient and filled in the constructor in argument order: userId, then type, then
     * conversationId, with the int boxed to Integer. A LinkedHashMap keeps that order for anyone
     * iterating valueMap().
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull String userId;

    private final @NotNull ParticipantType type;

    private final int conversationId;

    Variables(@NotNull String userId, @NotNull ParticipantType type, int conversationId) {
      this.userId = userId;
      this.type = type;
      this.conversationId = conversationId;
      this.valueMap.put("userId", userId);
      this.valueMap.put("type", type);
      this.valueMap.put("conversationId", conversationId);
    }

    public @NotNull String userId() {
      return userId;
    }

    public @NotNull ParticipantType type() {
      return type;
    }

    public int conversationId() {
      return conversationId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot change the arguments the request was built
      // from.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("userId", userId);
          // The enum goes out as its rawValue string, the form the server expects for
          // ParticipantType$type. conversationId is written with writeInt to match the Int!
          // declaration in QUERY_DOCUMENT.
          writer.writeString("type", type.rawValue());
          writer.writeInt("conversationId", conversationId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map ties each of the field's three arguments to the operation variable of the
     * same name (kind Variable) instead of a literal value, so readers resolve the arguments from
     * Variables. The true flag marks the field as optional, which is why Data accepts a null
     * object.
     */
    static final ResponseField[] responseFields = new ResponseField[] {
      ResponseField.forObject("addParticipantToConversation", "addParticipantToConversation",
          new UnmodifiableMapBuilder<String, Object>(3)
            .put("userId", new UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "userId")
              .build()
          )
            .put("type", new UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "type")
              .build()
          )
            .put("conversationId", new UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "conversationId")
              .build()
          )
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final AddParticipantToConversation addParticipantToConversation;

    /**
     * Lazily filled caches for toString and hashCode. They are volatile so that a value written by
     * one thread is seen by others; two threads racing may both compute, but they store the same
     * value because every field is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(AddParticipantToConversation addParticipantToConversation) {
      this.addParticipantToConversation = addParticipantToConversation;
    }

    public AddParticipantToConversation addParticipantToConversation() {
      return this.addParticipantToConversation;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes an explicit null when the object is absent, so the marshalled response keeps
          // the key with a null value.
          writer.writeObject(responseFields[0], addParticipantToConversation != null ? addParticipantToConversation.marshaller() : null);
        }
      };
    }

    @SuppressWarnings("StringBufferReplaceableByString")
    @NotNull
    @Override
    public String toString() {
      if ($toString == null) {
        StringBuilder builder = new StringBuilder();
        builder.append("Data{");
        builder.append("addParticipantToConversation=").append(addParticipantToConversation);
        builder.append("}");
        $toString = builder.toString();
      }
      return $toString;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-aware comparison: two Data objects with no addParticipantToConversation are equal.
        return ((this.addParticipantToConversation == null) ? (that.addParticipantToConversation == null) : this.addParticipantToConversation.equals(that.addParticipantToConversation));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: h starts at 1 and becomes 1000003 after the multiply, then is XORed with
      // the child's hash, or with 0 when the child is null. The flag, not a zero check, marks the
      // value as computed, so a real hash of 0 is still cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (addParticipantToConversation == null) ? 0 : addParticipantToConversation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final AddParticipantToConversation.Mapper addParticipantToConversationFieldMapper = new AddParticipantToConversation.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject gives the nested reader scoped to the addParticipantToConversation JSON
        // object to the inner mapper, and returns null for that field when the reply holds null.
        final AddParticipantToConversation addParticipantToConversation = reader.readObject(responseFields[0], new ResponseReader.ObjectReader<AddParticipantToConversation>() {
          @Override
          public AddParticipantToConversation read(ResponseReader reader) {
            return addParticipantToConversationFieldMapper.map(reader);
          }
        });
        return new Data(addParticipantToConversation);
      }
    }
  }

  public static class AddParticipantToConversation {
    /**
     * Both entries describe __typename; only index 0 is read and written in this class.
     */
    static final ResponseField[] responseFields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final AddParticipantToConversation.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AddParticipantToConversation(@NotNull String __typename,
        @NotNull AddParticipantToConversation.Fragments fragments) {
      // Unlike Data's field, both parts are required, so a reply object without __typename or
      // fragment data fails here instead of producing a half-built value.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public AddParticipantToConversation.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], __typename);
          // The fragment's fields are written into the same writer right after __typename,
          // flattened into this object instead of nested under a key, which mirrors how the
          // ...ConversationFragment spread sits in QUERY_DOCUMENT.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @SuppressWarnings("StringBufferReplaceableByString")
    @NotNull
    @Override
    public String toString() {
      if ($toString == null) {
        StringBuilder builder = new StringBuilder();
        builder.append("AddParticipantToConversation{");
        builder.append("__typename=").append(__typename).append(", ");
        builder.append("fragments=").append(fragments);
        builder.append("}");
        $toString = builder.toString();
      }
      return $toString;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddParticipantToConversation) {
        AddParticipantToConversation that = (AddParticipantToConversation) o;
        // No null handling is needed because the constructor rejects null for both fields.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field adds one multiply-then-XOR step: with h at 1000003 after the first step, it
        // is XORed with the __typename hash, multiplied again and XORed with the fragments hash,
        // so a change in either field changes the result.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AddParticipantToConversation> {
      final AddParticipantToConversation.Fragments.Mapper fragmentsFieldMapper = new AddParticipantToConversation.Fragments.Mapper();

      @Override
      public AddParticipantToConversation map(ResponseReader reader) {
        // __typename is read before the fragments so the Fragments mapper can work on the same
        // reader for this object.
        final String __typename = reader.readString(responseFields[0]);
        final AddParticipantToConversation.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AddParticipantToConversation(__typename, fragments);
      }
    }

    /**
     * Holds the typed fragment data parsed from the same JSON object as its parent, so its fields
     * sit next to __typename in the reply.
     */
    public static class Fragments {
      final ConversationFragment conversationFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull ConversationFragment conversationFragment) {
        this.conversationFragment = Utils.checkNotNull(conversationFragment, "conversationFragment == null");
      }

      public @NotNull ConversationFragment conversationFragment() {
        return this.conversationFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(conversationFragment.marshaller());
          }
        };
      }

      @SuppressWarnings("StringBufferReplaceableByString")
      @NotNull
      @Override
      public String toString() {
        if ($toString == null) {
          StringBuilder builder = new StringBuilder();
          builder.append("Fragments{");
          builder.append("conversationFragment=").append(conversationFragment);
          builder.append("}");
          $toString = builder.toString();
        }
        return $toString;
      }

      @SuppressWarnings("SimplifiableIfStatement")
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.conversationFragment.equals(that.conversationFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= conversationFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<AddParticipantToConversation.Fragments> {
        /**
         * The fragment field is keyed on __typename, which readFragment uses to pick the fragment
         * from the current object rather than from a nested key.
         */
        static final ResponseField[] responseFields = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ConversationFragment.Mapper conversationFragmentFieldMapper = new ConversationFragment.Mapper();

        @Override
        public AddParticipantToConversation.Fragments map(ResponseReader reader) {
          // Reads ConversationFragment from the current object; the Fragments constructor then
          // rejects a null result, so a response without the fragment's data fails at this point.
          final ConversationFragment conversationFragment = reader.readFragment(responseFields[0], new ResponseReader.ObjectReader<ConversationFragment>() {
            @Override
            public ConversationFragment read(ResponseReader reader) {
              return conversationFragmentFieldMapper.map(reader);
            }
          });
          return new AddParticipantToConversation.Fragments(conversationFragment);
        }
      }
    }
  }
}
