/*
 * Builds a GraphQL query that fetches one appointment by its string id, along with its
 * participants, conversations, allowed conversation types and service, and turns the JSON response
 * into a tree of immutable value objects. A caller creates the query through the constructor or
 * the Builder. The Apollo runtime then asks it for the document, variables and request body, and
 * hands the response bytes back to parse, which walks from Data.Mapper down through the nested
 * Mapper classes. Each nested type has a static $responseFields array whose indexes are shared by
 * its Mapper, which reads fields in that order, and by its marshaller, which writes them back in
 * the same order. Every value object caches its toString and hashCode after first use, which holds
 * only because all of its fields are final.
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
import com.elravia.telemed.apollo.fragment.ConversationFragment;
import com.elravia.telemed.apollo.type.ConversationType;
import com.elravia.telemed.apollo.type.ParticipantType;
import com.elravia.telemed.apollo.type.UserAvailabilityReason;
import com.elravia.telemed.apollo.type.UserAvailabilityStatus;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Operation whose raw and wrapped data are the same Data type and which takes a single required
 * String variable; the only per-instance state is the final Variables object, so a built query
 * never changes.
 */
@SuppressWarnings("ALL")
public final class FindAppointmentCallDetailsByIdQuery implements Query<FindAppointmentCallDetailsByIdQuery.Data, FindAppointmentCallDetailsByIdQuery.Data, FindAppointmentCallDetailsByIdQuery.Variables> {
  /**
   * Constant identifier handed out by operationId(); unlike QUERY_DOCUMENT it is used exactly as
   * written, with no work done on it when the class loads.
   */
  public static final String OPERATION_ID = "be6958d023da1c669b5ff8e5bab997a84ec1d48ebc2e226eb3597d96e2bd10a0";

  /**
   * Holds the query text plus the two fragments it relies on, minified once when the class loads.
   * ConversationFragment spreads UserFragment, so both fragment definitions must stay in this one
   * string for the conversations selection to resolve. The mappers read by the $responseFields
   * arrays, not by this text, so a field added here is ignored in the parsed result unless the
   * matching array and Mapper change too.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query FindAppointmentCallDetailsById($id : String!) {\n"
        + "  appointment(appointmentId: $id) {\n"
        + "    __typename\n"
        + "    appointmentId\n"
        + "    participants {\n"
        + "      __typename\n"
        + "      user {\n"
        + "        __typename\n"
        + "        userId\n"
        + "      }\n"
        + "      participantType\n"
        + "      userAvailability {\n"
        + "        __typename\n"
        + "        status\n"
        + "        reason\n"
        + "      }\n"
        + "    }\n"
        + "    conversations {\n"
        + "      __typename\n"
        + "      ...ConversationFragment\n"
        + "    }\n"
        + "    allowedConversationTypes\n"
        + "    service {\n"
        + "      __typename\n"
        + "      serviceId\n"
        + "      predictiveDialerConfig {\n"
        + "        __typename\n"
        + "        enabled\n"
        + "      }\n"
        + "    }\n"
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
   * Single shared instance whose name matches the operation name declared in QUERY_DOCUMENT;
   * name() always returns this same object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "FindAppointmentCallDetailsById";
    }
  };

  /**
   * The only per-instance state; it is set once in the constructor and handed out as-is by
   * variables().
   */
  private final FindAppointmentCallDetailsByIdQuery.Variables variables;

  /**
   * Rejects a null id up front, so Variables never holds null and the id is always sent as a
   * string.
   */
  public FindAppointmentCallDetailsByIdQuery(@NotNull String id) {
    Utils.checkNotNull(id, "id == null");
    variables = new FindAppointmentCallDetailsByIdQuery.Variables(id);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public FindAppointmentCallDetailsByIdQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new Data.Mapper on each call, and each one builds its own chain of child mappers
   * down to PredictiveDialerConfig.Mapper.
   */
  @Override
  public ResponseFieldMapper<FindAppointmentCallDetailsByIdQuery.Data> responseFieldMapper() {
    return new FindAppointmentCallDetailsByIdQuery.Data.Mapper();
  }

  /**
   * Alternative to the constructor; the id is only checked when build() runs, not when it is set.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Every parse overload ends here, where the shared parser reads the JSON using the mapper from
   * responseFieldMapper() and the given scalar adapters.
   */
  @Override
  public Response<FindAppointmentCallDetailsByIdQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<FindAppointmentCallDetailsByIdQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Writes the bytes into a fresh okio Buffer, so the BufferedSource overload can read them as a
    // stream.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<FindAppointmentCallDetailsByIdQuery.Data> parse(
      final BufferedSource source) throws IOException {
    // Falls back to ScalarTypeAdapters.DEFAULT; use the two-argument form when custom scalar
    // adapters must apply.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<FindAppointmentCallDetailsByIdQuery.Data> parse(
      final ByteString byteString) throws IOException {
    // Default-adapter form for a ByteString; it passes through the ByteString overload above, then
    // the BufferedSource one.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(
      final ScalarTypeAdapters scalarTypeAdapters) {
    // Fixes autoPersistQueries to false and withQueryDocument to true, so the body carries the
    // full minified document with the caller's scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same flags as the one-argument form, but with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The only overload that lets the caller choose persisted-query mode and whether the document
   * text is included; the other two pass false and true.
   */
  @Override
  public ByteString composeRequestBody(
      boolean autoPersistQueries,
      boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public FindAppointmentCallDetailsByIdQuery.Data wrapData(
      FindAppointmentCallDetailsByIdQuery.Data data) {
    // Returns its argument unchanged, because this operation's raw and wrapped data types are both
    // Data.
    return data;
  }

  /**
   * Mutable holder for the id. A Builder whose id() was never called, or was called with null,
   * fails in build(), not earlier.
   */
  public static final class Builder {
    private String id;

    /**
     * Package-private, so code outside the package obtains a Builder only through builder().
     */
    Builder() {
    }

    public FindAppointmentCallDetailsByIdQuery.Builder id(@NotNull String id) {
      // Stores the value without checking it; a later call replaces it, and the last value set is
      // the one used.
      this.id = id;
      return this;
    }

    public FindAppointmentCallDetailsByIdQuery build() {
      // Checks for null before calling the constructor, which checks again; the message is the
      // same either way.
      Utils.checkNotNull(id, "id == null");
      return new FindAppointmentCallDetailsByIdQuery(id);
    }
  }

  /**
   * Keeps the id both as a typed field and as an entry in an ordered map. valueMap() serves the
   * map while marshaller() writes the typed field, so both places must change together if a
   * variable is ever added.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Transient, so a serialized Variables keeps only the id field; the LinkedHashMap keeps
     * entries in insertion order.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String id;

    /**
     * Package-private and not null-checked itself; the outer constructor has already rejected null
     * before calling it.
     */
    Variables(@NotNull String id) {
      this.id = id;
      this.valueMap.put("id", id);
    }

    public String id() {
      return id;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the internal map, so callers cannot add, remove or replace variables
      // through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes under the name "id", which must match the $id variable declared in
          // QUERY_DOCUMENT and the variableName in Data.$responseFields.
          writer.writeString("id", FindAppointmentCallDetailsByIdQuery.Variables.this.id);
        }
      };
    }
  }

  /**
   * Root of the parsed response, holding one required appointment object.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the appointment field with its appointmentId argument bound to the variable named
     * id, so the value is taken from Variables when the request is built. The false flag marks the
     * field as not optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("appointment", "appointment",
        new UnmodifiableMapBuilder<String, Object>(1)
          .put("appointmentId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id")
            .build())
          .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Never null, because the constructor rejects null; a response whose appointment is null
     * therefore cannot be mapped into Data.
     */
    final @NotNull Appointment appointment;

    /**
     * Built on the first toString call and reused after that; it stays correct only because every
     * field it reads is final.
     */
    private transient volatile String $toString;

    /**
     * Cached hash code. Since 0 could be a real hash, a separate flag records whether it has been
     * computed.
     */
    private transient volatile int $hashCode;

    /**
     * Written after $hashCode. Both are volatile, so a thread that reads this flag as true also
     * sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@NotNull Appointment appointment) {
      // checkNotNull returns its argument, so the check and the assignment happen in one step.
      this.appointment = Utils.checkNotNull(appointment, "appointment == null");
    }

    public @NotNull Appointment appointment() {
      return this.appointment;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      // Writes the appointment through its own marshaller, using the same field descriptor Mapper
      // reads with, so a marshalled Data can be read back by Mapper.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], appointment.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Concurrent first calls may each build the string, but the results are equal because the
      // fields never change.
      if ($toString == null) {
        $toString = "Data{"
          + "appointment=" + appointment
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // The test is instanceof, not a class comparison, so an instance of a subclass of Data also
      // compares by its appointment.
      if (o instanceof FindAppointmentCallDetailsByIdQuery.Data) {
        FindAppointmentCallDetailsByIdQuery.Data that = (FindAppointmentCallDetailsByIdQuery.Data) o;
        return this.appointment.equals(that.appointment);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computes once and caches. For example, if appointment.hashCode() is 5, h goes from 1 to
      // 1000003, then 1000003 ^ 5 = 1000006, which is stored and returned from then on.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= appointment.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the root object and hands its body to one Appointment.Mapper that is kept for the
     * mapper's whole life.
     */
    public static final class Mapper implements ResponseFieldMapper<FindAppointmentCallDetailsByIdQuery.Data> {
      final FindAppointmentCallDetailsByIdQuery.Appointment.Mapper appointmentFieldMapper = new FindAppointmentCallDetailsByIdQuery.Appointment.Mapper();

      @Override
      public FindAppointmentCallDetailsByIdQuery.Data map(ResponseReader reader) {
        // readObject gives the callback a reader positioned inside the appointment object; the
        // Data constructor below throws if the result is null.
        final FindAppointmentCallDetailsByIdQuery.Appointment appointment = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<FindAppointmentCallDetailsByIdQuery.Appointment>() {
          @Override
          public FindAppointmentCallDetailsByIdQuery.Appointment read(ResponseReader reader) {
            return appointmentFieldMapper.map(reader);
          }
        });
        return new FindAppointmentCallDetailsByIdQuery.Data(appointment);
      }
    }
  }

  /**
   * Appointment object with two required strings and four optional parts, any of which may be
   * null.
   */
  public static class Appointment {
    /**
     * The index order here sets the read order in Mapper and the write order in marshaller();
     * indexes 0 to 5 line up with the six constructor parameters. The optional flag is false only
     * for __typename and appointmentId, the two fields the constructor requires.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("appointmentId", "appointmentId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("participants", "participants", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("conversations", "conversations", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("allowedConversationTypes", "allowedConversationTypes", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("service", "service", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String appointmentId;

    final @Nullable List<FindAppointmentCallDetailsByIdQuery.Participant> participants;

    final @Nullable List<FindAppointmentCallDetailsByIdQuery.Conversation> conversations;

    final @Nullable List<ConversationType> allowedConversationTypes;

    final @Nullable FindAppointmentCallDetailsByIdQuery.Service service;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and appointmentId are checked. The lists are stored as passed in, so a later
     * change to a caller's list shows through the getters and leaves the cached toString and
     * hashCode out of date.
     */
    public Appointment(@NotNull String __typename, @NotNull String appointmentId,
        @Nullable List<FindAppointmentCallDetailsByIdQuery.Participant> participants,
        @Nullable List<FindAppointmentCallDetailsByIdQuery.Conversation> conversations,
        @Nullable List<ConversationType> allowedConversationTypes,
        @Nullable FindAppointmentCallDetailsByIdQuery.Service service) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.appointmentId = Utils.checkNotNull(appointmentId, "appointmentId == null");
      this.participants = participants;
      this.conversations = conversations;
      this.allowedConversationTypes = allowedConversationTypes;
      this.service = service;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String appointmentId() {
      return this.appointmentId;
    }

    public @Nullable List<FindAppointmentCallDetailsByIdQuery.Participant> participants() {
      return this.participants;
    }

    public @Nullable List<FindAppointmentCallDetailsByIdQuery.Conversation> conversations() {
      return this.conversations;
    }

    public @Nullable List<ConversationType> allowedConversationTypes() {
      return this.allowedConversationTypes;
    }

    public @Nullable FindAppointmentCallDetailsByIdQuery.Service service() {
      return this.service;
    }

    /**
     * Writes the six fields in $responseFields order. Each list writer loops over the items and
     * lets each element's marshaller write it, so nested objects are written depth-first.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], appointmentId);
          writer.writeList($responseFields[2], participants, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw List from the writer callback is cast to the element type; the items are
              // the same list held in participants.
              for (FindAppointmentCallDetailsByIdQuery.Participant $item : (List<FindAppointmentCallDetailsByIdQuery.Participant>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[3], conversations, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (FindAppointmentCallDetailsByIdQuery.Conversation $item : (List<FindAppointmentCallDetailsByIdQuery.Conversation>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[4], allowedConversationTypes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (ConversationType $item : (List<ConversationType>) items) {
                // Enum items are written as their raw string values, the same form the mapper
                // reads them in.
                listItemWriter.writeString($item.rawValue());
              }
            }
          });
          // A null service passes a null marshaller, so no nested service fields are written.
          writer.writeObject($responseFields[5], service != null ? service.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Includes nested objects through their own cached toString, so the first call on an
        // Appointment also builds the strings of its whole subtree.
        $toString = "Appointment{"
          + "__typename=" + __typename + ", "
          + "appointmentId=" + appointmentId + ", "
          + "participants=" + participants + ", "
          + "conversations=" + conversations + ", "
          + "allowedConversationTypes=" + allowedConversationTypes + ", "
          + "service=" + service
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FindAppointmentCallDetailsByIdQuery.Appointment) {
        FindAppointmentCallDetailsByIdQuery.Appointment that = (FindAppointmentCallDetailsByIdQuery.Appointment) o;
        // The two required strings are compared directly. Nullable fields are equal when both
        // sides are null, and lists are compared element by element through List.equals.
        return this.__typename.equals(that.__typename)
         && this.appointmentId.equals(that.appointmentId)
         && (this.participants == null ? that.participants == null : this.participants.equals(that.participants))
         && (this.conversations == null ? that.conversations == null : this.conversations.equals(that.conversations))
         && (this.allowedConversationTypes == null ? that.allowedConversationTypes == null : this.allowedConversationTypes.equals(that.allowedConversationTypes))
         && (this.service == null ? that.service == null : this.service.equals(that.service));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field in turn multiplies the running value by 1000003 and then XORs in the field's
      // hash; null fields add 0, and int overflow wraps around instead of failing. Fields are
      // mixed in declaration order, so swapping the hashes of two fields changes the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= appointmentId.hashCode();
        h *= 1000003;
        h ^= (participants == null) ? 0 : participants.hashCode();
        h *= 1000003;
        h ^= (conversations == null) ? 0 : conversations.hashCode();
        h *= 1000003;
        h ^= (allowedConversationTypes == null) ? 0 : allowedConversationTypes.hashCode();
        h *= 1000003;
        h ^= (service == null) ? 0 : service.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one child mapper for each nested object type and reuses the same instance for every
     * element of the participant and conversation lists.
     */
    public static final class Mapper implements ResponseFieldMapper<FindAppointmentCallDetailsByIdQuery.Appointment> {
      final FindAppointmentCallDetailsByIdQuery.Participant.Mapper participantFieldMapper = new FindAppointmentCallDetailsByIdQuery.Participant.Mapper();

      final FindAppointmentCallDetailsByIdQuery.Conversation.Mapper conversationFieldMapper = new FindAppointmentCallDetailsByIdQuery.Conversation.Mapper();

      final FindAppointmentCallDetailsByIdQuery.Service.Mapper serviceFieldMapper = new FindAppointmentCallDetailsByIdQuery.Service.Mapper();

      @Override
      public FindAppointmentCallDetailsByIdQuery.Appointment map(ResponseReader reader) {
        // Fields are read in index order. A null __typename or appointmentId read here makes the
        // constructor at the end throw.
        final String __typename = reader.readString($responseFields[0]);
        final String appointmentId = reader.readString($responseFields[1]);
        // Each list element is read as an object and mapped by the shared participant mapper, so
        // the result keeps the response's element order.
        final List<FindAppointmentCallDetailsByIdQuery.Participant> participants = reader.readList($responseFields[2], new ResponseReader.ListReader<FindAppointmentCallDetailsByIdQuery.Participant>() {
          @Override
          public FindAppointmentCallDetailsByIdQuery.Participant read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<FindAppointmentCallDetailsByIdQuery.Participant>() {
              @Override
              public FindAppointmentCallDetailsByIdQuery.Participant read(ResponseReader reader) {
                return participantFieldMapper.map(reader);
              }
            });
          }
        });
        // Same pattern as participants, but each element goes through the conversation mapper,
        // which in turn reads the fragment.
        final List<FindAppointmentCallDetailsByIdQuery.Conversation> conversations = reader.readList($responseFields[3], new ResponseReader.ListReader<FindAppointmentCallDetailsByIdQuery.Conversation>() {
          @Override
          public FindAppointmentCallDetailsByIdQuery.Conversation read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<FindAppointmentCallDetailsByIdQuery.Conversation>() {
              @Override
              public FindAppointmentCallDetailsByIdQuery.Conversation read(ResponseReader reader) {
                return conversationFieldMapper.map(reader);
              }
            });
          }
        });
        final List<ConversationType> allowedConversationTypes = reader.readList($responseFields[4], new ResponseReader.ListReader<ConversationType>() {
          @Override
          public ConversationType read(ResponseReader.ListItemReader listItemReader) {
            // Turns each string element into a ConversationType through safeValueOf.
            return ConversationType.safeValueOf(listItemReader.readString());
          }
        });
        // Service may be absent here, but once it is present its own constructor requires
        // predictiveDialerConfig.
        final FindAppointmentCallDetailsByIdQuery.Service service = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<FindAppointmentCallDetailsByIdQuery.Service>() {
          @Override
          public FindAppointmentCallDetailsByIdQuery.Service read(ResponseReader reader) {
            return serviceFieldMapper.map(reader);
          }
        });
        // Argument order must match the constructor's, which matches the $responseFields order.
        return new FindAppointmentCallDetailsByIdQuery.Appointment(__typename, appointmentId, participants, conversations, allowedConversationTypes, service);
      }
    }
  }

  /**
   * One appointment participant, with a required __typename and an optional user, type and
   * availability.
   */
  public static class Participant {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("user", "user", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("participantType", "participantType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("userAvailability", "userAvailability", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable FindAppointmentCallDetailsByIdQuery.User user;

    final @Nullable ParticipantType participantType;

    final @Nullable FindAppointmentCallDetailsByIdQuery.UserAvailability userAvailability;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Participant(@NotNull String __typename, @Nullable FindAppointmentCallDetailsByIdQuery.User user,
        @Nullable ParticipantType participantType,
        @Nullable FindAppointmentCallDetailsByIdQuery.UserAvailability userAvailability) {
      // Only __typename is required; the three other fields may each be null on their own.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.user = user;
      this.participantType = participantType;
      this.userAvailability = userAvailability;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable FindAppointmentCallDetailsByIdQuery.User user() {
      return this.user;
    }

    public @Nullable ParticipantType participantType() {
      return this.participantType;
    }

    public @Nullable FindAppointmentCallDetailsByIdQuery.UserAvailability userAvailability() {
      return this.userAvailability;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], user != null ? user.marshaller() : null);
          // participantType is written as its raw string, or null when absent, which mirrors how
          // the mapper reads it.
          writer.writeString($responseFields[2], participantType != null ? participantType.rawValue() : null);
          writer.writeObject($responseFields[3], userAvailability != null ? userAvailability.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Participant{"
          + "__typename=" + __typename + ", "
          + "user=" + user + ", "
          + "participantType=" + participantType + ", "
          + "userAvailability=" + userAvailability
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FindAppointmentCallDetailsByIdQuery.Participant) {
        FindAppointmentCallDetailsByIdQuery.Participant that = (FindAppointmentCallDetailsByIdQuery.Participant) o;
        // Each nullable field is compared with a null-aware test, so two participants that both
        // lack a user can still be equal.
        return this.__typename.equals(that.__typename)
         && (this.user == null ? that.user == null : this.user.equals(that.user))
         && (this.participantType == null ? that.participantType == null : this.participantType.equals(that.participantType))
         && (this.userAvailability == null ? that.userAvailability == null : this.userAvailability.equals(that.userAvailability));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-then-XOR scheme as Appointment, applied to the four fields in declaration
      // order.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (user == null) ? 0 : user.hashCode();
        h *= 1000003;
        h ^= (participantType == null) ? 0 : participantType.hashCode();
        h *= 1000003;
        h ^= (userAvailability == null) ? 0 : userAvailability.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps one User mapper and one UserAvailability mapper, reused for every participant in a
     * list.
     */
    public static final class Mapper implements ResponseFieldMapper<FindAppointmentCallDetailsByIdQuery.Participant> {
      final FindAppointmentCallDetailsByIdQuery.User.Mapper userFieldMapper = new FindAppointmentCallDetailsByIdQuery.User.Mapper();

      final FindAppointmentCallDetailsByIdQuery.UserAvailability.Mapper userAvailabilityFieldMapper = new FindAppointmentCallDetailsByIdQuery.UserAvailability.Mapper();

      @Override
      public FindAppointmentCallDetailsByIdQuery.Participant map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final FindAppointmentCallDetailsByIdQuery.User user = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<FindAppointmentCallDetailsByIdQuery.User>() {
          @Override
          public FindAppointmentCallDetailsByIdQuery.User read(ResponseReader reader) {
            return userFieldMapper.map(reader);
          }
        });
        final ParticipantType participantType;
        // participantType is read as a plain string and converted only when present, so a null
        // string stays null and is never passed to safeValueOf.
        final String readString = reader.readString($responseFields[2]);
        participantType = readString != null ? ParticipantType.safeValueOf(readString) : null;
        final FindAppointmentCallDetailsByIdQuery.UserAvailability userAvailability = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<FindAppointmentCallDetailsByIdQuery.UserAvailability>() {
          @Override
          public FindAppointmentCallDetailsByIdQuery.UserAvailability read(ResponseReader reader) {
            return userAvailabilityFieldMapper.map(reader);
          }
        });
        return new FindAppointmentCallDetailsByIdQuery.Participant(__typename, user, participantType, userAvailability);
      }
    }
  }

  /**
   * Minimal user reference that holds an optional userId next to the type name.
   */
  public static class User {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("userId", "userId", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String userId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public User(@NotNull String __typename, @Nullable String userId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.userId = userId;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String userId() {
      return this.userId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null userId is passed to writeString as is.
          writer.writeString($responseFields[1], userId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "User{"
          + "__typename=" + __typename + ", "
          + "userId=" + userId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FindAppointmentCallDetailsByIdQuery.User) {
        FindAppointmentCallDetailsByIdQuery.User that = (FindAppointmentCallDetailsByIdQuery.User) o;
        // userId may be null on both sides and still compare equal.
        return this.__typename.equals(that.__typename)
         && (this.userId == null ? that.userId == null : this.userId.equals(that.userId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With userId null the last step XORs in 0, so the result is (1000003 ^ typenameHash) *
      // 1000003, wrapped to int.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (userId == null) ? 0 : userId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Has no state and reads the two fields in array order.
     */
    public static final class Mapper implements ResponseFieldMapper<FindAppointmentCallDetailsByIdQuery.User> {
      @Override
      public FindAppointmentCallDetailsByIdQuery.User map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String userId = reader.readString($responseFields[1]);
        return new FindAppointmentCallDetailsByIdQuery.User(__typename, userId);
      }
    }
  }

  /**
   * Availability of a participant: status is required and reason is optional, and both travel as
   * raw enum strings.
   */
  public static class UserAvailability {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("reason", "reason", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull UserAvailabilityStatus status;

    final @Nullable UserAvailabilityReason reason;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UserAvailability(@NotNull String __typename, @NotNull UserAvailabilityStatus status,
        @Nullable UserAvailabilityReason reason) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Throws if status is null, so a response that has an availability object but no status
      // fails to map here.
      this.status = Utils.checkNotNull(status, "status == null");
      this.reason = reason;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull UserAvailabilityStatus status() {
      return this.status;
    }

    public @Nullable UserAvailabilityReason reason() {
      return this.reason;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // status is always present, so its raw value is written without a null check, unlike
          // reason on the next line.
          writer.writeString($responseFields[1], status.rawValue());
          writer.writeString($responseFields[2], reason != null ? reason.rawValue() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UserAvailability{"
          + "__typename=" + __typename + ", "
          + "status=" + status + ", "
          + "reason=" + reason
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FindAppointmentCallDetailsByIdQuery.UserAvailability) {
        FindAppointmentCallDetailsByIdQuery.UserAvailability that = (FindAppointmentCallDetailsByIdQuery.UserAvailability) o;
        // status is compared directly because it is never null, while reason needs the null-aware
        // test.
        return this.__typename.equals(that.__typename)
         && this.status.equals(that.status)
         && (this.reason == null ? that.reason == null : this.reason.equals(that.reason));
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
        h ^= status.hashCode();
        h *= 1000003;
        h ^= (reason == null) ? 0 : reason.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<FindAppointmentCallDetailsByIdQuery.UserAvailability> {
      @Override
      public FindAppointmentCallDetailsByIdQuery.UserAvailability map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // A missing status string becomes null, and the constructor below then throws; an
        // availability object therefore never exists without a status.
        final UserAvailabilityStatus status;
        final String readString1 = reader.readString($responseFields[1]);
        status = readString1 != null ? UserAvailabilityStatus.safeValueOf(readString1) : null;
        final UserAvailabilityReason reason;
        // reason follows the same read-then-convert pattern as status, but a null here is accepted
        // by the constructor.
        final String readString = reader.readString($responseFields[2]);
        reason = readString != null ? UserAvailabilityReason.safeValueOf(readString) : null;
        return new FindAppointmentCallDetailsByIdQuery.UserAvailability(__typename, status, reason);
      }
    }
  }

  /**
   * Holds only __typename plus a Fragments wrapper; every other field of a conversation lives in
   * ConversationFragment and is read from the same JSON object.
   */
  public static class Conversation {
    /**
     * Index 0 is the only entry that Mapper and marshaller() use.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Required and set once; equals and hashCode include it, so two conversations differ whenever
     * their fragment data differ.
     */
    private final FindAppointmentCallDetailsByIdQuery.Conversation.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Conversation(@NotNull String __typename,
        @NotNull FindAppointmentCallDetailsByIdQuery.Conversation.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public FindAppointmentCallDetailsByIdQuery.Conversation.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment's fields are written into this same writer, so they end up next to
          // __typename in one object rather than under a separate key.
          final ResponseFieldMarshaller $fieldMarshaller = fragments.marshaller();
          $fieldMarshaller.marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Conversation{"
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
      if (o instanceof FindAppointmentCallDetailsByIdQuery.Conversation) {
        FindAppointmentCallDetailsByIdQuery.Conversation that = (FindAppointmentCallDetailsByIdQuery.Conversation) o;
        // Equality covers the type name and the whole fragment wrapper.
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

    public static final class Mapper implements ResponseFieldMapper<FindAppointmentCallDetailsByIdQuery.Conversation> {
      final FindAppointmentCallDetailsByIdQuery.Conversation.Fragments.Mapper fragmentsFieldMapper = new FindAppointmentCallDetailsByIdQuery.Conversation.Fragments.Mapper();

      @Override
      public FindAppointmentCallDetailsByIdQuery.Conversation map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragments mapper reads from the same reader as __typename, so the fragment's fields
        // come from this conversation's own object.
        final FindAppointmentCallDetailsByIdQuery.Conversation.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new FindAppointmentCallDetailsByIdQuery.Conversation(__typename, fragments);
      }
    }

    /**
     * Wrapper for the single fragment spread on Conversation; equality, hashing and toString cover
     * only that fragment.
     */
    public static class Fragments {
      final @NotNull ConversationFragment conversationFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull ConversationFragment conversationFragment) {
        // Rejects a null fragment, so a conversation whose fragment could not be read fails
        // mapping here.
        this.conversationFragment = Utils.checkNotNull(conversationFragment, "conversationFragment == null");
      }

      public @NotNull ConversationFragment conversationFragment() {
        return this.conversationFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final ResponseFieldMarshaller $conversationFragmentMarshaller = conversationFragment.marshaller();
            // writeFragment merges the fragment's fields into the enclosing object instead of
            // opening a nested one.
            writer.writeFragment($conversationFragmentMarshaller);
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
        if (o instanceof FindAppointmentCallDetailsByIdQuery.Conversation.Fragments) {
          FindAppointmentCallDetailsByIdQuery.Conversation.Fragments that = (FindAppointmentCallDetailsByIdQuery.Conversation.Fragments) o;
          return this.conversationFragment.equals(that.conversationFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // With a single field, the hash is 1000003 XOR the fragment's hash.
          h ^= conversationFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<FindAppointmentCallDetailsByIdQuery.Conversation.Fragments> {
        /**
         * Descriptor for the fragment spread, keyed on __typename and with no conditions, handed
         * to readFragment so the fragment is read from the current object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ConversationFragment.Mapper conversationFragmentFieldMapper = new ConversationFragment.Mapper();

        @Override
        public FindAppointmentCallDetailsByIdQuery.Conversation.Fragments map(ResponseReader reader) {
          // A null result reaches the Fragments constructor, which throws because
          // conversationFragment is required.
          final ConversationFragment conversationFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ConversationFragment>() {
            @Override
            public ConversationFragment read(ResponseReader reader) {
              return conversationFragmentFieldMapper.map(reader);
            }
          });
          return new FindAppointmentCallDetailsByIdQuery.Conversation.Fragments(conversationFragment);
        }
      }
    }
  }

  /**
   * Service reference with an optional numeric id and a required predictive dialer configuration.
   */
  public static class Service {
    /**
     * serviceId uses an Int descriptor, so it is read and written as a boxed Integer;
     * predictiveDialerConfig is marked not optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("serviceId", "serviceId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("predictiveDialerConfig", "predictiveDialerConfig", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer serviceId;

    final @NotNull FindAppointmentCallDetailsByIdQuery.PredictiveDialerConfig predictiveDialerConfig;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Service(@NotNull String __typename, @Nullable Integer serviceId,
        @NotNull FindAppointmentCallDetailsByIdQuery.PredictiveDialerConfig predictiveDialerConfig) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.serviceId = serviceId;
      // Throws if the config is null, so a Service can only be built when the response includes
      // predictiveDialerConfig.
      this.predictiveDialerConfig = Utils.checkNotNull(predictiveDialerConfig, "predictiveDialerConfig == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer serviceId() {
      return this.serviceId;
    }

    public @NotNull FindAppointmentCallDetailsByIdQuery.PredictiveDialerConfig predictiveDialerConfig(
        ) {
      return this.predictiveDialerConfig;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeInt takes the nullable Integer, so a missing serviceId is passed through as null.
          writer.writeInt($responseFields[1], serviceId);
          // Called without a null check, which relies on the constructor's guarantee that the
          // config is present.
          writer.writeObject($responseFields[2], predictiveDialerConfig.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Service{"
          + "__typename=" + __typename + ", "
          + "serviceId=" + serviceId + ", "
          + "predictiveDialerConfig=" + predictiveDialerConfig
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FindAppointmentCallDetailsByIdQuery.Service) {
        FindAppointmentCallDetailsByIdQuery.Service that = (FindAppointmentCallDetailsByIdQuery.Service) o;
        // serviceId compares through Integer.equals, so ids are compared by value, not by
        // reference.
        return this.__typename.equals(that.__typename)
         && (this.serviceId == null ? that.serviceId == null : this.serviceId.equals(that.serviceId))
         && this.predictiveDialerConfig.equals(that.predictiveDialerConfig);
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
        // Integer.hashCode is the int value itself, so a serviceId of 7 mixes in 7, and null mixes
        // in 0.
        h ^= (serviceId == null) ? 0 : serviceId.hashCode();
        h *= 1000003;
        h ^= predictiveDialerConfig.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<FindAppointmentCallDetailsByIdQuery.Service> {
      final FindAppointmentCallDetailsByIdQuery.PredictiveDialerConfig.Mapper predictiveDialerConfigFieldMapper = new FindAppointmentCallDetailsByIdQuery.PredictiveDialerConfig.Mapper();

      @Override
      public FindAppointmentCallDetailsByIdQuery.Service map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt returns a boxed Integer, which is null when the id is missing.
        final Integer serviceId = reader.readInt($responseFields[1]);
        // If the config object is absent this yields null and the constructor below throws, so a
        // Service without predictiveDialerConfig cannot be mapped.
        final FindAppointmentCallDetailsByIdQuery.PredictiveDialerConfig predictiveDialerConfig = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<FindAppointmentCallDetailsByIdQuery.PredictiveDialerConfig>() {
          @Override
          public FindAppointmentCallDetailsByIdQuery.PredictiveDialerConfig read(
              ResponseReader reader) {
            return predictiveDialerConfigFieldMapper.map(reader);
          }
        });
        return new FindAppointmentCallDetailsByIdQuery.Service(__typename, serviceId, predictiveDialerConfig);
      }
    }
  }

  /**
   * Holds a nullable enabled flag. Null, meaning the response gave no value, is distinct from
   * false, so callers must check for null before unboxing.
   */
  public static class PredictiveDialerConfig {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("enabled", "enabled", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Boolean enabled;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PredictiveDialerConfig(@NotNull String __typename, @Nullable Boolean enabled) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.enabled = enabled;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Boolean enabled() {
      return this.enabled;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Passes the boxed Boolean through, so an absent flag is written as null rather than
          // false.
          writer.writeBoolean($responseFields[1], enabled);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PredictiveDialerConfig{"
          + "__typename=" + __typename + ", "
          + "enabled=" + enabled
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FindAppointmentCallDetailsByIdQuery.PredictiveDialerConfig) {
        FindAppointmentCallDetailsByIdQuery.PredictiveDialerConfig that = (FindAppointmentCallDetailsByIdQuery.PredictiveDialerConfig) o;
        return this.__typename.equals(that.__typename)
         && (this.enabled == null ? that.enabled == null : this.enabled.equals(that.enabled));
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
        // Boolean.TRUE hashes to 1231 and Boolean.FALSE to 1237, while null adds 0, so the three
        // states give different final hashes for the same __typename.
        h ^= (enabled == null) ? 0 : enabled.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<FindAppointmentCallDetailsByIdQuery.PredictiveDialerConfig> {
      @Override
      public FindAppointmentCallDetailsByIdQuery.PredictiveDialerConfig map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readBoolean returns a boxed Boolean, kept boxed so that an absent value stays null.
        final Boolean enabled = reader.readBoolean($responseFields[1]);
        return new FindAppointmentCallDetailsByIdQuery.PredictiveDialerConfig(__typename, enabled);
      }
    }
  }
}
