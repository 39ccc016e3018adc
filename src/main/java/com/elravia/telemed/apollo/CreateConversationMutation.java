/*
 * Builds the CreateConversation GraphQL mutation request and decodes its response. The mutation
 * sends a CreateConversationInput and receives the new conversation, whose fields are spread from
 * ConversationFragment. The input is checked for null, stored under the variable name "input", and
 * serialized with QUERY_DOCUMENT, which also carries the ConversationFragment and UserFragment
 * definitions that the spread depends on. On parse, Data.Mapper reads the nullable
 * createConversation object, CreateConversation.Mapper reads its __typename, and Fragments.Mapper
 * reads the fragment's fields from that same object through ConversationFragment.Mapper. The
 * marshallers take the same path in reverse, writing the fragment's fields back into the parent
 * object rather than under a nested key.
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
import com.elravia.telemed.apollo.type.CreateConversationInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class CreateConversationMutation implements Mutation<CreateConversationMutation.Data, CreateConversationMutation.Data, CreateConversationMutation.Variables> {

  public CreateConversationMutation(CreateConversationInput input) {
    // Null is rejected before Variables is built, both here and through Builder.build, so
    // Variables.marshaller can call input.marshaller() directly.
    Utils.checkNotNull(input, "input == null");
    this.variables = new com.elravia.telemed.apollo.CreateConversationMutation.Variables(input);
  }

  @Override
  public String queryDocument() {return QUERY_DOCUMENT;}

  @Override
  public com.elravia.telemed.apollo.CreateConversationMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateConversationMutation.Data> responseFieldMapper() {
    // Returns a new mapper on each call; Data.Mapper and CreateConversation.Mapper hold only child
    // mappers.
    return new Data.Mapper();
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
  public Response<CreateConversationMutation.Data> parse(
      final BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT; custom scalar adapters apply only when passed through the
    // two-argument overload.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Parses response from {@link BufferedSource}
   *
   * @param source {@link BufferedSource} instance to parse response from
   * @param scalarTypeAdapters custom scalar type "adapters" for converting {@link com.apollographql.apollo.api.ScalarType} to plain java types
   * @return parsed response
   */
  public Response<CreateConversationMutation.Data> parse(
      final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Hands this operation to the library parser, which reads the body with the mapper from
    // responseFieldMapper(); read failures surface as IOException.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  public Response<CreateConversationMutation.Data> parse(final ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  public Response<CreateConversationMutation.Data> parse(
      final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in a new okio Buffer so the ByteString overloads reuse the BufferedSource
    // path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public ByteString composeRequestBody() {
    // false and true select no automatic persisted-query mode and include the full query text.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  public ByteString composeRequestBody(
      final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    // Both flags are forwarded unchanged; with withQueryDocument false the query text is left out,
    // so the request relies on operationId() to name the operation.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    // Same literal as OPERATION_ID; the two must be changed together.
    return "f91f8a3bfb1a785eedf1fc7877e57b84fd33177e5cd4701e34c982c92ef74538";
  }

  /**
   * Data is both the raw and the wrapped result type here, so the parsed value is returned
   * unchanged.
   */
  @Override
  public CreateConversationMutation.Data wrapData(CreateConversationMutation.Data data) {
    return data;
  }

  /**
   * Collects the input before construction; a later call replaces an earlier value, and build
   * fails if the input is unset or null.
   */
  public static final class Builder {
    private CreateConversationInput input;

    Builder() {
    }

    public com.elravia.telemed.apollo.CreateConversationMutation.Builder input(
        CreateConversationInput input) {
      this.input = input;
      return this;
    }

    public com.elravia.telemed.apollo.CreateConversationMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new com.elravia.telemed.apollo.CreateConversationMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final CreateConversationInput input;

    /**
     * Keyed by GraphQL variable name and filled once in the constructor; transient keeps it out of
     * Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(CreateConversationInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public CreateConversationInput input() {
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
          // The key must match the $input variable declared in QUERY_DOCUMENT.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {

    final CreateConversationMutation.CreateConversation createConversation;

    /**
     * Accepts null, unlike the nested types, because createConversation is declared nullable: a
     * response with a null result yields a Data whose accessor returns null.
     */
    public Data(CreateConversationMutation.CreateConversation createConversation) {
      this.createConversation = createConversation;
    }

    public CreateConversationMutation.CreateConversation createConversation() {
      return this.createConversation;
    }

    /**
     * The true flag marks createConversation as nullable, and the argument map binds its input
     * argument to the $input variable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createConversation", "createConversation", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
          .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes an explicit null when there is no result, so a null createConversation
          // round-trips.
          writer.writeObject($responseFields[0], createConversation != null ? createConversation.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createConversation=" + createConversation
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
        // Two Data objects with null results are equal, and a null result never equals a non-null
        // one.
        return ((this.createConversation == null) ? (that.createConversation == null) : this.createConversation.equals(that.createConversation));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1000003;
        // A null result contributes 0, so its hash is 1000003 ^ 0 = 1000003.
        h ^= (createConversation == null) ? 0 : createConversation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final CreateConversation.Mapper createConversationFieldMapper = new CreateConversation.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader runs only for a present object; a JSON null comes back as null and
        // passes straight into Data.
        final CreateConversation createConversation = reader.<CreateConversation>readObject($responseFields[0], new ResponseReader.ObjectReader<CreateConversation>() {
          @Override
          public CreateConversation read(ResponseReader reader) {
            return createConversationFieldMapper.map(reader);
          }
        });
        return new Data(createConversation);
      }
    }

    /**
     * Caches for toString and hashCode; volatile makes a value written by one thread visible to
     * others, and transient keeps them out of serialization.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;
  }

  /**
   * Holds the conversation object: its __typename plus the ConversationFragment fields read from
   * the same JSON object.
   */
  public static class CreateConversation {

    final String __typename;

    /**
     * Required; the fragment data comes from this object's own fields, not from a nested key.
     */
    private final Fragments fragments;

    public CreateConversation(String __typename, Fragments fragments) {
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
     * Only index 0 is read or written in this file; the fragment's fields use the field list in
     * Fragments.Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Fragment fields go into the same writer, so they sit next to __typename in one JSON
          // object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateConversation{"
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
      if (o instanceof CreateConversation) {
        CreateConversation that = (CreateConversation) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes __typename and fragments in declaration order with a multiply by 1000003 between
      // them; int overflow wraps, and swapping the field values changes the hash.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateConversation> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public CreateConversation map(ResponseReader reader) {
        // Both reads use the same reader: __typename comes first from this object, then the
        // fragment mapper reads its fields from the same object.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new CreateConversation(__typename, fragments);
      }
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Groups the fragments spread into this object; here only ConversationFragment, which is
     * required.
     */
    public static class Fragments {

      final ConversationFragment conversationFragment;

      public Fragments(ConversationFragment conversationFragment) {
        this.conversationFragment = Utils.checkNotNull(conversationFragment, "conversationFragment == null");
      }

      public ConversationFragment conversationFragment() {
        return this.conversationFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the current object instead of
            // nesting them.
            writer.writeFragment(conversationFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "conversationFragment=" + conversationFragment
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
          return this.conversationFragment.equals(that.conversationFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1000003;
          h ^= conversationFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        final ConversationFragment.Mapper conversationFragmentFieldMapper = new ConversationFragment.Mapper();

        /**
         * Declares the fragment spread under the __typename key with no conditions; map reads it
         * through index 0.
         */
        final static ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        @Override
        public Fragments map(ResponseReader reader) {
          // The result must not be null, because the Fragments constructor rejects a null
          // ConversationFragment.
          final ConversationFragment conversationFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ConversationFragment>() {
            @Override
            public ConversationFragment read(ResponseReader reader) {
              return conversationFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(conversationFragment);
        }
      }

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;
    }
  }

  public static final String OPERATION_ID = "f91f8a3bfb1a785eedf1fc7877e57b84fd33177e5cd4701e34c982c92ef74538";

  /**
   * Minified once when the class is initialized. Besides the mutation, the text defines
   * ConversationFragment and the UserFragment it spreads, because each spread needs its fragment
   * definition in the same document. The fields selected here are the ones
   * ConversationFragment.Mapper is given to read.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CreateConversation($input: CreateConversationInput!) {\n"
        + "  createConversation(input: $input) {\n"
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

  /**
   * Returned by name(); it matches the mutation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateConversation";
    }
  };

  /**
   * Set once in the constructor, so variables() always returns the same instance.
   */
  private final com.elravia.telemed.apollo.CreateConversationMutation.Variables variables;
}
