/*
 * Models one chat-message packet from a GraphQL response as a tree of immutable objects. The
 * packet holds a list of Message objects, each Message may hold Attributes, and Attributes may
 * hold FileMetaData, which wraps a FileMetaDataFragment. Reading runs top-down through the nested
 * Mapper classes: each pulls fields from a ResponseReader by position in its class's
 * $responseFields array and hands nested objects to the child Mapper. Writing runs the other way
 * through the marshaller() methods, which emit the same fields in the same order into a
 * ResponseWriter. Every level caches its toString text and its hash code after the first call.
 */
package com.elravia.telemed.apollo.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.elravia.telemed.apollo.type.ChatMessageStatus;
import com.elravia.telemed.apollo.type.ChatMessageType;
import com.elravia.telemed.apollo.type.SubType;

import java.util.Collections;
import java.util.List;

/**
 * Implements GraphqlFragment so the Apollo runtime can get a marshaller to write the packet back
 * out. Instances come only from the constructor, called either directly or by Mapper.map.
 */
public class ChatMessagePacketFragment implements GraphqlFragment {
  /**
   * The selection set here has to match the names in $responseFields and in the nested classes,
   * because the mappers read exactly those fields. It spreads ...FileMetaDataFragment, so a
   * GraphQL document that includes this text also needs that fragment's definition to be valid.
   */
  public static final String FRAGMENT_DEFINITION = "fragment ChatMessagePacketFragment on ChatMessagePacket {\n"
      + "  __typename\n"
      + "  packetId\n"
      + "  participantId\n"
      + "  roomId\n"
      + "  type\n"
      + "  creationTimestamp\n"
      + "  isMine\n"
      + "  messages {\n"
      + "    __typename\n"
      + "    messageId\n"
      + "    statuses\n"
      + "    attributes {\n"
      + "      __typename\n"
      + "      text\n"
      + "      actionText\n"
      + "      subType\n"
      + "      actionType\n"
      + "      fileMetaData {\n"
      + "        __typename\n"
      + "        ...FileMetaDataFragment\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Both marshaller() and Mapper.map address these descriptors by index, so their order is a
   * contract: inserting or reordering an entry shifts every later index in both methods. Only
   * __typename passes false as the fourth argument, which marks it as non-optional; every other
   * field may be absent or null.
   */
  final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("packetId", "packetId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("participantId", "participantId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("roomId", "roomId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("creationTimestamp", "creationTimestamp", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isMine", "isMine", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("messages", "messages", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String packetId;

  final String participantId;

  final String roomId;

  /**
   * Held as an enum even though the descriptor at index 4 is a string field. Mapper.map converts
   * the text into the enum, and the marshaller turns it back into text with rawValue().
   */
  final ChatMessageType type;

  /**
   * Compared with Double.equals in equals, so two NaN values count as equal while 0.0 and -0.0 do
   * not.
   */
  final Double creationTimestamp;

  /**
   * The Boolean wrapper lets an absent value stay null instead of defaulting to false.
   */
  final Boolean isMine;

  final List<Message> messages;

  /**
   * Text built on the first toString call. It is transient so it is not serialized, and volatile
   * so a value written by one thread is visible to the others.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A flag is needed because a hash of zero is a valid result, so zero alone cannot mean "not yet
   * computed".
   */
  private transient volatile boolean $hashCodeMemoized;

  public ChatMessagePacketFragment(String __typename, String packetId,
      String participantId, String roomId, ChatMessageType type,
      Double creationTimestamp, Boolean isMine,
      List<Message> messages) {
    // __typename is the only required value, and Utils.checkNotNull rejects a null here. This
    // guarantee is what lets equals and hashCode dereference it without a check. The other
    // arguments are stored as given, including the caller's messages list reference.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.packetId = packetId;
    this.participantId = participantId;
    this.roomId = roomId;
    this.type = type;
    this.creationTimestamp = creationTimestamp;
    this.isMine = isMine;
    this.messages = messages;
  }

  public String __typename() {
    return this.__typename;
  }

  public String packetId() {
    return this.packetId;
  }

  public String participantId() {
    return this.participantId;
  }

  public String roomId() {
    return this.roomId;
  }

  public ChatMessageType type() {
    return this.type;
  }

  public Double creationTimestamp() {
    return this.creationTimestamp;
  }

  public Boolean isMine() {
    return this.isMine;
  }

  public List<Message> messages() {
    return this.messages;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    // Each call returns a new marshaller, and the fields are read when marshal runs rather than
    // when the marshaller is created.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], ChatMessagePacketFragment.this.__typename);
        writer.writeString($responseFields[1], ChatMessagePacketFragment.this.packetId);
        writer.writeString($responseFields[2], ChatMessagePacketFragment.this.participantId);
        writer.writeString($responseFields[3], ChatMessagePacketFragment.this.roomId);
        // The enum goes out as its raw string form, and a null type is written as null.
        writer.writeString($responseFields[4], ChatMessagePacketFragment.this.type != null ? ChatMessagePacketFragment.this.type.rawValue() : null);
        writer.writeDouble($responseFields[5], ChatMessagePacketFragment.this.creationTimestamp);
        writer.writeBoolean($responseFields[6], ChatMessagePacketFragment.this.isMine);
        // Each list element is written as a nested object through that Message's own marshaller,
        // so the write recurses down through Attributes to FileMetaData.
        writer.writeList($responseFields[7], ChatMessagePacketFragment.this.messages, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              Message messageItem = (Message) item;
              listItemWriter.writeObject(messageItem.marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    // The text is built once, on the first call. Later calls return the same text even if a
    // mutable messages list has changed since then.
    if ($toString == null) {
      $toString = "ChatMessagePacketFragment{"
      + "__typename=" + __typename + ", "
      + "packetId=" + packetId + ", "
      + "participantId=" + participantId + ", "
      + "roomId=" + roomId + ", "
      + "type=" + type + ", "
      + "creationTimestamp=" + creationTimestamp + ", "
      + "isMine=" + isMine + ", "
      + "messages=" + messages
      + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChatMessagePacketFragment) {
      ChatMessagePacketFragment that = (ChatMessagePacketFragment) o;
      // All eight fields are compared, and nullable ones match when both sides are null. messages
      // uses List.equals, so both the order of messages and each Message's equals decide the
      // result.
      return this.__typename.equals(that.__typename)
       && (this.packetId == null ? that.packetId == null : this.packetId.equals(that.packetId))
       && (this.participantId == null ? that.participantId == null : this.participantId.equals(that.participantId))
       && (this.roomId == null ? that.roomId == null : this.roomId.equals(that.roomId))
       && (this.type == null ? that.type == null : this.type.equals(that.type))
       && (this.creationTimestamp == null ? that.creationTimestamp == null : this.creationTimestamp.equals(that.creationTimestamp))
       && (this.isMine == null ? that.isMine == null : this.isMine.equals(that.isMine))
       && (this.messages == null ? that.messages == null : this.messages.equals(that.messages));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from h = 1, each field in declaration order applies h = h * 1000003 ^ fieldHash,
    // where a null field contributes 0 and int overflow wraps. For example, if __typename hashed
    // to 5, the first step gives 1000003 ^ 5 = 1000006 before the next multiply.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= (packetId == null) ? 0 : packetId.hashCode();
      h *= 1000003;
      h ^= (participantId == null) ? 0 : participantId.hashCode();
      h *= 1000003;
      h ^= (roomId == null) ? 0 : roomId.hashCode();
      h *= 1000003;
      h ^= (type == null) ? 0 : type.hashCode();
      h *= 1000003;
      h ^= (creationTimestamp == null) ? 0 : creationTimestamp.hashCode();
      h *= 1000003;
      h ^= (isMine == null) ? 0 : isMine.hashCode();
      h *= 1000003;
      h ^= (messages == null) ? 0 : messages.hashCode();
      // The hash is stored before the flag is set, and both are volatile. A thread that sees the
      // flag as true therefore also reads the finished value.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Builds a packet from a ResponseReader. One Mapper instance can be reused across calls, and it
   * keeps a single Message.Mapper that serves every element of the messages list.
   */
  public static final class Mapper implements ResponseFieldMapper<ChatMessagePacketFragment> {
    final Message.Mapper messageFieldMapper = new Message.Mapper();

    @Override
    public ChatMessagePacketFragment map(ResponseReader reader) {
      // Reads follow the $responseFields indices 0 to 7 in order. Index 4 is read as plain text
      // and converted to an enum two lines below.
      final String __typename = reader.readString($responseFields[0]);
      final String packetId = reader.readString($responseFields[1]);
      final String participantId = reader.readString($responseFields[2]);
      final String roomId = reader.readString($responseFields[3]);
      final String type = reader.readString($responseFields[4]);
      // A missing type stays null, and a present string is passed to ChatMessageType.safeValueOf
      // for conversion.
      final ChatMessageType varTyp = type != null ? ChatMessageType.safeValueOf(type) : null;
      final Double creationTimestamp = reader.readDouble($responseFields[5]);
      final Boolean isMine = reader.readBoolean($responseFields[6]);
      // Each list item is read as a nested object and built by the shared messageFieldMapper,
      // giving one Message per element of the response list.
      final List<Message> messages = reader.readList($responseFields[7], new ResponseReader.ListReader<Message>() {
        @Override
        public Message read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Message>() {
            @Override
            public Message read(ResponseReader reader) {
              return messageFieldMapper.map(reader);
            }
          });
        }
      });
      // A null __typename read from the response is rejected in the constructor, not in this
      // method.
      return new ChatMessagePacketFragment(__typename, packetId, participantId, roomId, varTyp, creationTimestamp, isMine, messages);
    }
  }

  /**
   * One entry of the messages list. It follows the same pattern as the outer class, with its own
   * $responseFields indexed 0 to 3.
   */
  public static class Message {
    final static ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("messageId", "messageId", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("statuses", "statuses", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("attributes", "attributes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String messageId;

    /**
     * Statuses arrive as a list of strings and are held as enum values.
     */
    final List<ChatMessageStatus> statuses;

    final Attributes attributes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked for null here; messageId, statuses and attributes may all be
     * null.
     */
    public Message(String __typename, String messageId,
        List<ChatMessageStatus> statuses, Attributes attributes) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.messageId = messageId;
      this.statuses = statuses;
      this.attributes = attributes;
    }

    public String __typename() {
      return this.__typename;
    }

    public String messageId() {
      return this.messageId;
    }

    public List<ChatMessageStatus> statuses() {
      return this.statuses;
    }

    public Attributes attributes() {
      return this.attributes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Message.this.__typename);
          writer.writeString($responseFields[1], Message.this.messageId);
          // Each status is written as its raw string. Every element is cast to ChatMessageStatus,
          // so the list has to hold only that type.
          writer.writeList($responseFields[2], Message.this.statuses, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeString(((ChatMessageStatus) item).rawValue());
              }
            }
          });
          // Null attributes are written as a null object; otherwise the Attributes marshaller
          // writes the nested fields.
          writer.writeObject($responseFields[3], Message.this.attributes != null ? Message.this.attributes.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Nested Attributes objects print through their own cached toString, so this text includes
      // the full attribute details.
      if ($toString == null) {
        $toString = "Message{"
        + "__typename=" + __typename + ", "
        + "messageId=" + messageId + ", "
        + "statuses=" + statuses + ", "
        + "attributes=" + attributes
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Message) {
        Message that = (Message) o;
        // statuses are compared as lists, so two messages with the same statuses in a different
        // order are not equal.
        return this.__typename.equals(that.__typename)
         && (this.messageId == null ? that.messageId == null : this.messageId.equals(that.messageId))
         && (this.statuses == null ? that.statuses == null : this.statuses.equals(that.statuses))
         && (this.attributes == null ? that.attributes == null : this.attributes.equals(that.attributes));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-by-1000003-then-XOR scheme over four fields. A null statuses list
      // contributes 0, while an empty list contributes List.hashCode() of an empty list, which is
      // 1, so the two hash differently.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (messageId == null) ? 0 : messageId.hashCode();
        h *= 1000003;
        h ^= (statuses == null) ? 0 : statuses.hashCode();
        h *= 1000003;
        h ^= (attributes == null) ? 0 : attributes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps one Attributes.Mapper, reused for every message this Mapper maps.
     */
    public static final class Mapper implements ResponseFieldMapper<Message> {
      final Attributes.Mapper attributesFieldMapper = new Attributes.Mapper();

      @Override
      public Message map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String messageId = reader.readString($responseFields[1]);
        // Each status string read from the list is converted with ChatMessageStatus.safeValueOf.
        final List<ChatMessageStatus> statuses = reader.readList($responseFields[2], new ResponseReader.ListReader<ChatMessageStatus>() {
          @Override
          public ChatMessageStatus read(ResponseReader.ListItemReader listItemReader) {
            return ChatMessageStatus.safeValueOf(listItemReader.readString());
          }
        });
        // The nested attributes object is handed to the reused attributesFieldMapper, which builds
        // the Attributes value.
        final Attributes attributes = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Attributes>() {
          @Override
          public Attributes read(ResponseReader reader) {
            return attributesFieldMapper.map(reader);
          }
        });
        return new Message(__typename, messageId, statuses, attributes);
      }
    }
  }

  /**
   * Per-message attributes. subType is converted to an enum the same way the packet's type is,
   * while actionType stays a plain string.
   */
  public static class Attributes {
    final static ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("text", "text", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("actionText", "actionText", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("subType", "subType", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("actionType", "actionType", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("fileMetaData", "fileMetaData", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String text;

    final String actionText;

    final SubType subType;

    final String actionType;

    final FileMetaData fileMetaData;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Same rule as the other constructors: __typename must be non-null and every other value is
     * optional.
     */
    public Attributes(String __typename, String text,
        String actionText, SubType subType, String actionType,
        FileMetaData fileMetaData) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.text = text;
      this.actionText = actionText;
      this.subType = subType;
      this.actionType = actionType;
      this.fileMetaData = fileMetaData;
    }

    public String __typename() {
      return this.__typename;
    }

    public String text() {
      return this.text;
    }

    public String actionText() {
      return this.actionText;
    }

    public SubType subType() {
      return this.subType;
    }

    public String actionType() {
      return this.actionType;
    }

    public FileMetaData fileMetaData() {
      return this.fileMetaData;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Attributes.this.__typename);
          writer.writeString($responseFields[1], Attributes.this.text);
          writer.writeString($responseFields[2], Attributes.this.actionText);
          // subType goes out as its raw string, or null when absent, matching the string
          // descriptor at index 3.
          writer.writeString($responseFields[3], Attributes.this.subType != null ? Attributes.this.subType.rawValue() : null);
          writer.writeString($responseFields[4], Attributes.this.actionType);
          // fileMetaData is written as a nested object through its own marshaller, which places
          // the fragment's fields inside that object.
          writer.writeObject($responseFields[5], Attributes.this.fileMetaData != null ? Attributes.this.fileMetaData.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Attributes{"
        + "__typename=" + __typename + ", "
        + "text=" + text + ", "
        + "actionText=" + actionText + ", "
        + "subType=" + subType + ", "
        + "actionType=" + actionType + ", "
        + "fileMetaData=" + fileMetaData
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Attributes) {
        Attributes that = (Attributes) o;
        return this.__typename.equals(that.__typename)
         && (this.text == null ? that.text == null : this.text.equals(that.text))
         && (this.actionText == null ? that.actionText == null : this.actionText.equals(that.actionText))
         && (this.subType == null ? that.subType == null : this.subType.equals(that.subType))
         && (this.actionType == null ? that.actionType == null : this.actionType.equals(that.actionType))
         && (this.fileMetaData == null ? that.fileMetaData == null : this.fileMetaData.equals(that.fileMetaData));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The six-field version of the same hash scheme. fileMetaData contributes the value from
      // FileMetaData.hashCode, which is itself cached after its first computation.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (text == null) ? 0 : text.hashCode();
        h *= 1000003;
        h ^= (actionText == null) ? 0 : actionText.hashCode();
        h *= 1000003;
        h ^= (subType == null) ? 0 : subType.hashCode();
        h *= 1000003;
        h ^= (actionType == null) ? 0 : actionType.hashCode();
        h *= 1000003;
        h ^= (fileMetaData == null) ? 0 : fileMetaData.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Maps the attributes object by reading indices 0 to 5 in order. fileMetaData is delegated to
     * a reused FileMetaData.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Attributes> {
      final FileMetaData.Mapper fileMetaDataFieldMapper = new FileMetaData.Mapper();

      @Override
      public Attributes map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String text = reader.readString($responseFields[1]);
        final String actionText = reader.readString($responseFields[2]);
        final String subType = reader.readString($responseFields[3]);
        // As with the packet's type, a missing subType stays null and a present string goes
        // through SubType.safeValueOf.
        final SubType varsubType = subType != null ? SubType.safeValueOf(subType) : null;
        final String actionType = reader.readString($responseFields[4]);
        final FileMetaData fileMetaData = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<FileMetaData>() {
          @Override
          public FileMetaData read(ResponseReader reader) {
            return fileMetaDataFieldMapper.map(reader);
          }
        });
        return new Attributes(__typename, text, actionText, varsubType, actionType, fileMetaData);
      }
    }
  }

  /**
   * File metadata whose content comes entirely from FileMetaDataFragment. Unlike the other levels,
   * both of its values are required, and its own data is only __typename plus the fragment holder.
   */
  public static class FileMetaData {
    final static ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Never null, because the constructor rejects null; equals, hashCode and the marshaller
     * therefore use it without a check.
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public FileMetaData(String __typename,
        FileMetaData.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public FileMetaData.Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename and then lets the fragment write into the same writer. The fragment's
     * fields end up beside __typename in one object rather than under a separate field.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], FileMetaData.this.__typename);
          FileMetaData.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FileMetaData{"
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
      if (o instanceof FileMetaData) {
        FileMetaData that = (FileMetaData) o;
        // Both values are required, so no null branches are needed; fragments compare through
        // Fragments.equals, which compares the wrapped FileMetaDataFragment.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two-field hash: ((1 * 1000003) ^ typenameHash) * 1000003 ^ fragmentsHash, with int
      // overflow wrapping, then cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps one Fragments.Mapper, reused for every FileMetaData this Mapper maps.
     */
    public static final class Mapper implements ResponseFieldMapper<FileMetaData> {
      final FileMetaData.Fragments.Mapper fragmentsFieldMapper = new FileMetaData.Fragments.Mapper();

      @Override
      public FileMetaData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is passed on, so the fragment's fields are read from the same response
        // object as __typename. These two reads are in the same order as the two writes in the
        // marshaller.
        final FileMetaData.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new FileMetaData(__typename, fragments);
      }
    }

    /**
     * Holds the fragments spread on fileMetaData. Here that is only FileMetaDataFragment, which
     * must be present.
     */
    public static class Fragments {
      final FileMetaDataFragment fileMetaDataFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(FileMetaDataFragment fileMetaDataFragment) {
        this.fileMetaDataFragment = Utils.checkNotNull(fileMetaDataFragment, "fileMetaDataFragment == null");
      }

      public FileMetaDataFragment fileMetaDataFragment() {
        return this.fileMetaDataFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment hands the fragment's marshaller the current writer, so its fields are
            // written at this level instead of under a new field name.
            writer.writeFragment(Fragments.this.fileMetaDataFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
          + "fileMetaDataFragment=" + fileMetaDataFragment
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
          // Equality rests entirely on the wrapped fragment's equals.
          return this.fileMetaDataFragment.equals(that.fileMetaDataFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Single-field hash, 1000003 ^ fragmentHash, cached after the first call like the others.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.fileMetaDataFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<FileMetaData.Fragments> {
        /**
         * A fragment descriptor on __typename with an empty condition list, so reading the
         * fragment has no condition attached.
         */
        final static ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final FileMetaDataFragment.Mapper fileMetaDataFragmentFieldMapper = new FileMetaDataFragment.Mapper();

        @Override
        public FileMetaData.Fragments map(ResponseReader reader) {
          // The fragment is read from the current reader and built by the reused
          // FileMetaDataFragment.Mapper. The Fragments constructor then rejects a null result.
          final FileMetaDataFragment fileMetaDataFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<FileMetaDataFragment>() {
            @Override
            public FileMetaDataFragment read(ResponseReader reader) {
              return fileMetaDataFragmentFieldMapper.map(reader);
            }
          });
          return new FileMetaData.Fragments(fileMetaDataFragment);
        }
      }
    }
  }
}
