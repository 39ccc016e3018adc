/*
 * Holds a read-only Java view of one GraphQL Conversation object, as selected by the fragment text
 * below, and converts it in both directions with Apollo's response reader and writer. Each Mapper
 * reads fields from a ResponseReader in the order of its class's $responseFields and builds an
 * instance. Each marshaller() writes the same fields back through a ResponseWriter in that same
 * order. Nested objects (participants, their user and availability, status history entries, the
 * call) each have their own class, Mapper and marshaller, and parent mappers delegate to them.
 * Each value class caches its toString and hashCode after the first call.
 */
package com.elravia.telemed.apollo.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.elravia.telemed.apollo.type.ConversationInitiatorType;
import com.elravia.telemed.apollo.type.ConversationStatus;
import com.elravia.telemed.apollo.type.ConversationType;
import com.elravia.telemed.apollo.type.ParticipantType;
import com.elravia.telemed.apollo.type.UserAvailabilityReason;
import com.elravia.telemed.apollo.type.UserAvailabilityStatus;

import java.util.Collections;
import java.util.List;

/**
 * Top-level value for the fragment. Only __typename is required; every other field may be null
 * when the server omits or nulls it.
 */
public class ConversationFragment implements GraphqlFragment {
  /**
   * GraphQL text sent with any operation that uses this fragment. It spreads ...UserFragment, so
   * by GraphQL rules that fragment's definition must be in the same request document. The
   * selections here must stay in step with the $responseFields arrays of this class and its nested
   * classes.
   */
  public static final String FRAGMENT_DEFINITION = "fragment ConversationFragment on Conversation {\n"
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
      + "}";

  /**
   * Field descriptors in a fixed order: the marshaller and the Mapper both address entries by
   * index (0 is __typename, 10 is initiator), so inserting or reordering an entry shifts every
   * later index in both places. The fourth argument marks a field optional; only __typename is
   * false here.
   */
  final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("conversationId", "conversationId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdBy", "createdBy", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("start", "start", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("end", "end", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("participants", "participants", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("statusHistory", "statusHistory", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("call", "call", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("initiator", "initiator", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Never null; the constructor rejects null, which lets equals and hashCode call methods on it
   * without a check.
   */
  final String __typename;

  final Integer conversationId;

  final String createdBy;

  /**
   * Stored as the enum, but carried on the wire as a string; the Mapper converts on read and the
   * marshaller writes rawValue() back.
   */
  final ConversationType type;

  /**
   * Read and written as a Double; the code applies no unit or range to start or end.
   */
  final Double start;

  final Double end;

  /**
   * Kept as the reference passed to the constructor, so a caller that changes the list afterward
   * also changes this object, while cached toString and hashCode keep their first values.
   */
  final List<Participant> participants;

  final ConversationStatus status;

  final List<StatusHistory> statusHistory;

  final Call call;

  final ConversationInitiatorType initiator;

  /**
   * Lazily built string, transient so it is not serialized; null means it has not been built yet.
   */
  private transient volatile String $toString;

  /**
   * Cached hash, valid only once $hashCodeMemoized is true.
   */
  private transient volatile int $hashCode;

  /**
   * Set after $hashCode is written; both are volatile, so a thread that sees true also sees the
   * stored hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Fails through Utils.checkNotNull when __typename is null; all other arguments are stored as
   * given, null included.
   */
  public ConversationFragment(String __typename, Integer conversationId,
      String createdBy, ConversationType type, Double start,
      Double end, List<Participant> participants,
      ConversationStatus status, List<StatusHistory> statusHistory,
      Call call, ConversationInitiatorType initiator) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.conversationId = conversationId;
    this.createdBy = createdBy;
    this.type = type;
    this.start = start;
    this.end = end;
    this.participants = participants;
    this.status = status;
    this.statusHistory = statusHistory;
    this.call = call;
    this.initiator = initiator;
  }

  public String __typename() {
    return this.__typename;
  }

  public Integer conversationId() {
    return this.conversationId;
  }

  public String createdBy() {
    return this.createdBy;
  }

  public ConversationType type() {
    return this.type;
  }

  public Double start() {
    return this.start;
  }

  public Double end() {
    return this.end;
  }

  public List<Participant> participants() {
    return this.participants;
  }

  public ConversationStatus status() {
    return this.status;
  }

  public List<StatusHistory> statusHistory() {
    return this.statusHistory;
  }

  public Call call() {
    return this.call;
  }

  public ConversationInitiatorType initiator() {
    return this.initiator;
  }

  /**
   * Returns a new marshaller on each call; it reads this object's final fields when marshal runs
   * and writes them in $responseFields order.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeInt($responseFields[1], conversationId);
        writer.writeString($responseFields[2], createdBy);
        // A null enum is written as a null string, otherwise its rawValue(); the Mapper reverses
        // this with safeValueOf.
        writer.writeString($responseFields[3], type != null ? type.rawValue() : null);
        writer.writeDouble($responseFields[4], start);
        writer.writeDouble($responseFields[5], end);
        // The ListWriter casts each item to Participant and writes its nested object through the
        // item's own marshaller, so every element must be a non-null Participant.
        writer.writeList($responseFields[6], participants, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(((Participant) item).marshaller());
            }
          }
        });
        writer.writeString($responseFields[7], status != null ? status.rawValue() : null);
        // Same pattern as participants, with each element written by StatusHistory's marshaller.
        writer.writeList($responseFields[8], statusHistory, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(((StatusHistory) item).marshaller());
            }
          }
        });
        // A null call is written as a null object; otherwise Call's marshaller writes its three
        // fields inside it.
        writer.writeObject($responseFields[9], call != null ? call.marshaller() : null);
        writer.writeString($responseFields[10], initiator != null ? initiator.rawValue() : null);
      }
    };
  }

  /**
   * Built once and reused; nested values print through their own cached toString methods.
   */
  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "ConversationFragment{"
        + "__typename=" + __typename + ", "
        + "conversationId=" + conversationId + ", "
        + "createdBy=" + createdBy + ", "
        + "type=" + type + ", "
        + "start=" + start + ", "
        + "end=" + end + ", "
        + "participants=" + participants + ", "
        + "status=" + status + ", "
        + "statusHistory=" + statusHistory + ", "
        + "call=" + call + ", "
        + "initiator=" + initiator
        + "}";
    }
    return $toString;
  }

  /**
   * Compares every field, treating two nulls as equal. Lists compare element by element through
   * the nested classes' equals; Doubles use Double.equals, so NaN equals NaN but 0.0 does not
   * equal -0.0.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConversationFragment) {
      ConversationFragment that = (ConversationFragment) o;
      // __typename needs no null guard because the constructor forbids null.
      return this.__typename.equals(that.__typename)
       && ((this.conversationId == null) ? (that.conversationId == null) : this.conversationId.equals(that.conversationId))
       && ((this.createdBy == null) ? (that.createdBy == null) : this.createdBy.equals(that.createdBy))
       && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
       && ((this.start == null) ? (that.start == null) : this.start.equals(that.start))
       && ((this.end == null) ? (that.end == null) : this.end.equals(that.end))
       && ((this.participants == null) ? (that.participants == null) : this.participants.equals(that.participants))
       && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
       && ((this.statusHistory == null) ? (that.statusHistory == null) : this.statusHistory.equals(that.statusHistory))
       && ((this.call == null) ? (that.call == null) : this.call.equals(that.call))
       && ((this.initiator == null) ? (that.initiator == null) : this.initiator.equals(that.initiator));
    }
    return false;
  }

  /**
   * Combines the fields in declaration order. Each step multiplies by 1000003 and then XORs in a
   * field's hash, with 0 for a null field. The int arithmetic wraps on overflow, which is
   * expected. The result is computed once and cached.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      // Example: starting from h = 1, the first step gives 1000003, which is then XORed with
      // __typename's hash. Each later field repeats the multiply-then-XOR, so swapping two fields'
      // values usually changes the result.
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (conversationId == null) ? 0 : conversationId.hashCode();
      h *= 1000003;
      h ^= (createdBy == null) ? 0 : createdBy.hashCode();
      h *= 1000003;
      h ^= (type == null) ? 0 : type.hashCode();
      h *= 1000003;
      h ^= (start == null) ? 0 : start.hashCode();
      h *= 1000003;
      h ^= (end == null) ? 0 : end.hashCode();
      h *= 1000003;
      h ^= (participants == null) ? 0 : participants.hashCode();
      h *= 1000003;
      h ^= (status == null) ? 0 : status.hashCode();
      h *= 1000003;
      h ^= (statusHistory == null) ? 0 : statusHistory.hashCode();
      h *= 1000003;
      h ^= (call == null) ? 0 : call.hashCode();
      h *= 1000003;
      h ^= (initiator == null) ? 0 : initiator.hashCode();
      // The hash is stored before the flag is set. A concurrent caller that reads the flag as
      // false computes the same value from the final fields, so a repeated computation does no
      // harm.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Builds a ConversationFragment from a reader positioned on a Conversation object. It holds one
   * child mapper per nested type, created once per Mapper and reused for every element it reads.
   */
  public static final class Mapper implements ResponseFieldMapper<ConversationFragment> {
    final ConversationFragment.Participant.Mapper participantFieldMapper = new ConversationFragment.Participant.Mapper();

    final ConversationFragment.StatusHistory.Mapper statusHistoryFieldMapper = new ConversationFragment.StatusHistory.Mapper();

    final ConversationFragment.Call.Mapper callFieldMapper = new ConversationFragment.Call.Mapper();

    @Override
    public ConversationFragment map(ResponseReader reader) {
      // Reads happen in $responseFields order, matching the marshaller. A missing __typename makes
      // the final constructor call fail.
      final String __typename = reader.readString($responseFields[0]);
      final Integer conversationId = reader.readInt($responseFields[1]);
      final String createdBy = reader.readString($responseFields[2]);
      final ConversationType type;
      String typeStr = reader.readString($responseFields[3]);
      // safeValueOf runs only on non-null strings; a null string stays a null enum.
      type = typeStr != null ? ConversationType.safeValueOf(typeStr) : null;
      final Double start = reader.readDouble($responseFields[4]);
      final Double end = reader.readDouble($responseFields[5]);
      // For each list element the ListReader opens the nested object and passes the inner reader
      // to participantFieldMapper, so Participant.Mapper decides how each element's fields are
      // read.
      final List<Participant> participants = reader.readList($responseFields[6], new ResponseReader.ListReader<Participant>() {
        @Override
        public Participant read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Participant>() {
            @Override
            public Participant read(ResponseReader reader) {
              return participantFieldMapper.map(reader);
            }
          });
        }
      });
      // Same string-to-enum conversion as type, using ConversationStatus.
      final ConversationStatus status;
      String statusStr = reader.readString($responseFields[7]);
      status = statusStr != null ? ConversationStatus.safeValueOf(statusStr) : null;
      // Elements are mapped by StatusHistory.Mapper through the same list and object reader
      // nesting as participants.
      final List<StatusHistory> statusHistory = reader.readList($responseFields[8], new ResponseReader.ListReader<StatusHistory>() {
        @Override
        public StatusHistory read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<StatusHistory>() {
            @Override
            public StatusHistory read(ResponseReader reader) {
              return statusHistoryFieldMapper.map(reader);
            }
          });
        }
      });
      // When the call object is present, its inner reader goes to Call.Mapper; a null call stays
      // null.
      final Call call = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<Call>() {
        @Override
        public Call read(ResponseReader reader) {
          return callFieldMapper.map(reader);
        }
      });
      final ConversationInitiatorType initiator;
      String initiatorStr = reader.readString($responseFields[10]);
      // ConversationInitiatorType is converted the same way; a null string gives a null initiator.
      initiator = initiatorStr != null ? ConversationInitiatorType.safeValueOf(initiatorStr) : null;
      // Argument order must match the constructor's parameter order. Several neighbours share a
      // type (String, Double, List), so a swap would still compile.
      return new ConversationFragment(__typename, conversationId, createdBy, type, start, end, participants, status, statusHistory, call, initiator);
    }
  }

  /**
   * One entry in the participants list: a user, that user's role as a ParticipantType, and an
   * optional availability object.
   */
  public static class Participant {
    /**
     * Indexed by the marshaller and Mapper below: 0 __typename, 1 user, 2 participantType, 3
     * userAvailability.
     */
    final static ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("user", "user", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("participantType", "participantType", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("userAvailability", "userAvailability", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final User user;

    final ParticipantType participantType;

    final UserAvailability userAvailability;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; user, participantType and userAvailability may each be null.
     */
    public Participant(String __typename, User user,
        ParticipantType participantType, UserAvailability userAvailability) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.user = user;
      this.participantType = participantType;
      this.userAvailability = userAvailability;
    }

    public String __typename() {
      return this.__typename;
    }

    public User user() {
      return this.user;
    }

    public ParticipantType participantType() {
      return this.participantType;
    }

    public UserAvailability userAvailability() {
      return this.userAvailability;
    }

    /**
     * Nested objects are written through their own marshallers, and a null object is written as a
     * null value.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], user != null ? user.marshaller() : null);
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
      if (o instanceof Participant) {
        Participant that = (Participant) o;
        // Null-aware comparison of the three optional fields, with the same rule as the top-level
        // equals.
        return this.__typename.equals(that.__typename)
         && ((this.user == null) ? (that.user == null) : this.user.equals(that.user))
         && ((this.participantType == null) ? (that.participantType == null) : this.participantType.equals(that.participantType))
         && ((this.userAvailability == null) ? (that.userAvailability == null) : this.userAvailability.equals(that.userAvailability));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-by-1000003-then-XOR scheme as the top-level hashCode, over four fields.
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
     * Reads one participant; its User and UserAvailability mappers are created once and reused for
     * every element of the list.
     */
    public static final class Mapper implements ResponseFieldMapper<Participant> {
      final User.Mapper userFieldMapper = new User.Mapper();

      final UserAvailability.Mapper userAvailabilityFieldMapper = new UserAvailability.Mapper();

      @Override
      public Participant map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The user object is opened and handed to User.Mapper, which reads __typename and then the
        // spread UserFragment from that same inner reader.
        final User user = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<User>() {
          @Override
          public User read(ResponseReader reader) {
            return userFieldMapper.map(reader);
          }
        });
        final ParticipantType participantType;
        String participantTypeStr = reader.readString($responseFields[2]);
        // A null string gives a null ParticipantType; otherwise safeValueOf converts it.
        participantType = participantTypeStr != null ? ParticipantType.safeValueOf(participantTypeStr) : null;
        final UserAvailability userAvailability = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<UserAvailability>() {
          @Override
          public UserAvailability read(ResponseReader reader) {
            return userAvailabilityFieldMapper.map(reader);
          }
        });
        // Argument order must match the constructor's parameters.
        return new Participant(__typename, user, participantType, userAvailability);
      }
    }
  }

  /**
   * The user inside a participant. Apart from __typename, its data lives in the spread
   * UserFragment, reached through fragments().
   */
  public static class User {
    final static ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Required; the constructor rejects null, so marshaller, equals and hashCode call it without a
     * check.
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments must be non-null, or Utils.checkNotNull fails.
     */
    public User(String __typename, Fragments fragments) {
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
     * Writes __typename, then lets the Fragments marshaller write UserFragment's fields into the
     * same writer. The fragment's fields therefore sit beside __typename rather than under a
     * nested key.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "User{"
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
      if (o instanceof User) {
        User that = (User) o;
        // fragments is compared without a null guard because the constructor guarantees it is set.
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

    /**
     * Maps a user object in two steps over the same reader: __typename first, then the fragment
     * fields.
     */
    public static final class Mapper implements ResponseFieldMapper<User> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public User map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is passed on rather than a nested one, matching the flat ...UserFragment
        // spread in the query text.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new User(__typename, fragments);
      }
    }

    /**
     * Wraps the fragments spread into the user selection; here that is only UserFragment, which is
     * required.
     */
    public static class Fragments {
      final UserFragment userFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(UserFragment userFragment) {
        // Null is rejected, so userFragment is always present once constructed.
        this.userFragment = Utils.checkNotNull(userFragment, "userFragment == null");
      }

      public UserFragment userFragment() {
        return this.userFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment writes UserFragment's own fields at the current object level, in line
            // with the spread in the query text.
            writer.writeFragment(userFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "userFragment=" + userFragment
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
          // Equality depends only on the wrapped UserFragment.
          return this.userFragment.equals(that.userFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          // One step of the shared scheme: 1 * 1000003, then XOR with userFragment's hash.
          int h = 1;
          h *= 1000003;
          h ^= userFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Reads the UserFragment spread from the reader it is given; User.Mapper passes in the user
       * object's own reader.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment descriptor keyed on __typename, which the reader uses when deciding how to
         * read the spread.
         */
        final static ResponseField[] $responseFields = {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final UserFragment.Mapper userFragmentFieldMapper = new UserFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The ObjectReader hands the reader to UserFragment.Mapper; the result is passed
          // straight to the Fragments constructor, which requires a non-null value.
          final UserFragment userFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<UserFragment>() {
            @Override
            public UserFragment read(ResponseReader reader) {
              return userFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(userFragment);
        }
      }
    }
  }

  /**
   * A participant's availability: a required status and an optional reason, both carried as
   * strings on the wire and held as enums.
   */
  public static class UserAvailability {
    /**
     * Unlike most fields here, status (index 1) is marked non-optional, in line with the
     * constructor's null check on it.
     */
    final static ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("reason", "reason", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final UserAvailabilityStatus status;

    final UserAvailabilityReason reason;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UserAvailability(String __typename, UserAvailabilityStatus status,
        UserAvailabilityReason reason) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // status must be non-null as well as __typename; reason may be null.
      this.status = Utils.checkNotNull(status, "status == null");
      this.reason = reason;
    }

    public String __typename() {
      return this.__typename;
    }

    public UserAvailabilityStatus status() {
      return this.status;
    }

    public UserAvailabilityReason reason() {
      return this.reason;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // status.rawValue() is called without a null check because the constructor rejects a
          // null status.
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
      if (o instanceof UserAvailability) {
        UserAvailability that = (UserAvailability) o;
        // status is compared directly because it cannot be null; reason uses the null-aware form.
        return this.__typename.equals(that.__typename)
         && this.status.equals(that.status)
         && ((this.reason == null) ? (that.reason == null) : this.reason.equals(that.reason));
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

    /**
     * Reads availability fields in $responseFields order and converts both strings to enums.
     */
    public static final class Mapper implements ResponseFieldMapper<UserAvailability> {
      @Override
      public UserAvailability map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final UserAvailabilityStatus status;
        String statusStr = reader.readString($responseFields[1]);
        // A null status string yields a null status here, and the constructor's check then fails,
        // so a response must carry status for this object to be built.
        status = statusStr != null ? UserAvailabilityStatus.safeValueOf(statusStr) : null;
        final UserAvailabilityReason reason;
        String reasonStr = reader.readString($responseFields[2]);
        // reason stays null when the string is null; otherwise safeValueOf converts it.
        reason = reasonStr != null ? UserAvailabilityReason.safeValueOf(reasonStr) : null;
        return new UserAvailability(__typename, status, reason);
      }
    }
  }

  /**
   * One entry of the status history: a ConversationStatus and a createdAt number, both optional.
   */
  public static class StatusHistory {
    final static ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("status", "status", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final ConversationStatus status;

    final Double createdAt;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public StatusHistory(String __typename, ConversationStatus status,
        Double createdAt) {
      // Only __typename is required; status and createdAt may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.status = status;
      this.createdAt = createdAt;
    }

    public String __typename() {
      return this.__typename;
    }

    public ConversationStatus status() {
      return this.status;
    }

    public Double createdAt() {
      return this.createdAt;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null status is written as a null string, otherwise as its rawValue(), the same
          // encoding as the top-level status.
          writer.writeString($responseFields[1], status != null ? status.rawValue() : null);
          writer.writeDouble($responseFields[2], createdAt);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "StatusHistory{"
          + "__typename=" + __typename + ", "
          + "status=" + status + ", "
          + "createdAt=" + createdAt
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof StatusHistory) {
        StatusHistory that = (StatusHistory) o;
        // Null-aware comparison; createdAt uses Double.equals, with the same NaN and signed-zero
        // behaviour as the top-level equals.
        return this.__typename.equals(that.__typename)
         && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Shared hash scheme over three fields, with 0 for a null status or createdAt.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (status == null) ? 0 : status.hashCode();
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads one history entry; the status string is converted through
     * ConversationStatus.safeValueOf only when it is non-null.
     */
    public static final class Mapper implements ResponseFieldMapper<StatusHistory> {
      @Override
      public StatusHistory map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final ConversationStatus status;
        String statusStr = reader.readString($responseFields[1]);
        status = statusStr != null ? ConversationStatus.safeValueOf(statusStr) : null;
        final Double createdAt = reader.readDouble($responseFields[2]);
        // Argument order matches the constructor: __typename, status, createdAt.
        return new StatusHistory(__typename, status, createdAt);
      }
    }
  }

  /**
   * The call attached to a conversation: a deadline number and a caller name, both optional.
   */
  public static class Call {
    final static ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("callDeadLineTimestamp", "callDeadLineTimestamp", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("callerName", "callerName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Held as a Double as read from the response; no unit or conversion is applied here.
     */
    final Double callDeadLineTimestamp;

    final String callerName;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Call(String __typename, Double callDeadLineTimestamp,
        String callerName) {
      // Only __typename is required; the other two fields may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.callDeadLineTimestamp = callDeadLineTimestamp;
      this.callerName = callerName;
    }

    public String __typename() {
      return this.__typename;
    }

    public Double callDeadLineTimestamp() {
      return this.callDeadLineTimestamp;
    }

    public String callerName() {
      return this.callerName;
    }

    /**
     * Writes the three fields in $responseFields order. Null deadline or name values are passed to
     * the writer as they are.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], callDeadLineTimestamp);
          writer.writeString($responseFields[2], callerName);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Call{"
          + "__typename=" + __typename + ", "
          + "callDeadLineTimestamp=" + callDeadLineTimestamp + ", "
          + "callerName=" + callerName
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Call) {
        Call that = (Call) o;
        // Null-aware comparison of both optional fields after __typename.
        return this.__typename.equals(that.__typename)
         && ((this.callDeadLineTimestamp == null) ? (that.callDeadLineTimestamp == null) : this.callDeadLineTimestamp.equals(that.callDeadLineTimestamp))
         && ((this.callerName == null) ? (that.callerName == null) : this.callerName.equals(that.callerName));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Shared multiply-then-XOR scheme over __typename, callDeadLineTimestamp and callerName,
      // cached after the first call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (callDeadLineTimestamp == null) ? 0 : callDeadLineTimestamp.hashCode();
        h *= 1000003;
        h ^= (callerName == null) ? 0 : callerName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the call object's fields in $responseFields order with no enum conversion, since all
     * three are plain scalars.
     */
    public static final class Mapper implements ResponseFieldMapper<Call> {
      @Override
      public Call map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double callDeadLineTimestamp = reader.readDouble($responseFields[1]);
        final String callerName = reader.readString($responseFields[2]);
        // Fails through the constructor only when __typename is missing.
        return new Call(__typename, callDeadLineTimestamp, callerName);
      }
    }
  }
}
