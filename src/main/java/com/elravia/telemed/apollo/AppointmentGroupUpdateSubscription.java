/*
 * Defines a GraphQL subscription that sends a list of group ids and a user id, then turns each
 * pushed payload into a tree of immutable value objects. The constructor or Builder checks both
 * arguments and stores them in Variables, which exposes them as an ordered map and as a marshaller
 * that writes them into the request body. Incoming JSON goes through
 * SimpleOperationResponseParser, which drives Data.Mapper; that mapper reads the
 * appointmentGroupUpdate object, whose Mapper reads __typename and passes the same reader to
 * Fragments.Mapper to build AppointmentGroupFragment. Each marshaller walks the same tree the
 * other way, and each value class caches its toString and hashCode on first use.
 */
package com.elravia.telemed.apollo;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.Subscription;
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
import com.elravia.telemed.apollo.fragment.AppointmentGroupFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class AppointmentGroupUpdateSubscription implements Subscription<AppointmentGroupUpdateSubscription.Data, AppointmentGroupUpdateSubscription.Data, AppointmentGroupUpdateSubscription.Variables> {
  /**
   * Returned by operationId(); the request composer can send this identifier with, or instead of,
   * the full document when persisted queries are enabled.
   */
  public static final String OPERATION_ID = "e59821799abfb2705e58a674c2ecca7ec0923fa6836816ace71f2662023e00bf";

  /**
   * The selection spreads AppointmentGroupFragment, which spreads AppointmentGroupPartialFragment,
   * then SubjectFragment, then UserFragment and ExternalUserDtoFragment. GraphQL requires every
   * spread fragment to be defined in the same document, so the whole chain is sent. The document
   * is minified once, at class load, and shared by all instances.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "subscription AppointmentGroupUpdate($groupIds: [String!]!, $userId: String!) {\n"
        + "  appointmentGroupUpdate(groupIds: $groupIds, userId: $userId) {\n"
        + "    __typename\n"
        + "    ...AppointmentGroupFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment AppointmentGroupFragment on AppointmentGroup {\n"
        + "  __typename\n"
        + "  groupId\n"
        + "  currentAppointmentId\n"
        + "  appointments {\n"
        + "    __typename\n"
        + "    ...AppointmentGroupPartialFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment AppointmentGroupPartialFragment on AppointmentGroupPartial {\n"
        + "  __typename\n"
        + "  appointmentId\n"
        + "  subject {\n"
        + "    __typename\n"
        + "    ...SubjectFragment\n"
        + "  }\n"
        + "  status\n"
        + "  version\n"
        + "  groupPosition\n"
        + "}\n"
        + "fragment SubjectFragment on AppointmentSubject {\n"
        + "  __typename\n"
        + "  subjectId\n"
        + "  user {\n"
        + "    __typename\n"
        + "    ...UserFragment\n"
        + "  }\n"
        + "  externalUserDto {\n"
        + "    __typename\n"
        + "    ...ExternalUserDtoFragment\n"
        + "  }\n"
        + "  description\n"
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
        + "fragment ExternalUserDtoFragment on ExternalUser {\n"
        + "  __typename\n"
        + "  id\n"
        + "  name\n"
        + "  gender\n"
        + "}"
  );

  /**
   * A single anonymous instance is shared by every subscription object and returned from name().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AppointmentGroupUpdate";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() always returns the same
   * object.
   */
  private final AppointmentGroupUpdateSubscription.Variables variables;

  /**
   * Both arguments are required, and a null makes Utils.checkNotNull throw before Variables is
   * built. An empty groupIds list passes the check. The list reference is stored as given, without
   * a copy.
   */
  public AppointmentGroupUpdateSubscription(List<String> groupIds,
      String userId) {
    Utils.checkNotNull(groupIds, "groupIds == null");
    Utils.checkNotNull(userId, "userId == null");
    this.variables = new AppointmentGroupUpdateSubscription.Variables(groupIds, userId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public AppointmentGroupUpdateSubscription.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AppointmentGroupUpdateSubscription.Data> responseFieldMapper() {
    // Each call returns a new mapper, which creates its own nested mapper for the
    // appointmentGroupUpdate object.
    return new AppointmentGroupUpdateSubscription.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<AppointmentGroupUpdateSubscription.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every other parse overload ends up here. The parser reads the JSON envelope and builds Data
    // through responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<AppointmentGroupUpdateSubscription.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so they can be read as a BufferedSource.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<AppointmentGroupUpdateSubscription.Data> parse(
      final BufferedSource source) throws IOException {
    // Uses the default adapters, so only built-in scalar types can be decoded on this path.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<AppointmentGroupUpdateSubscription.Data> parse(
      final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Passing false and true means no persisted-query hash is requested and the full document is
    // always included.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose both flags. For example, autoPersistQueries true with
    // withQueryDocument false asks the composer to rely on OPERATION_ID instead of the text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public AppointmentGroupUpdateSubscription.Data wrapData(
      final AppointmentGroupUpdateSubscription.Data data) {
    // Data is both the wire type and the exposed type, as the generic parameters show, so no
    // wrapping is needed.
    return data;
  }

  /**
   * Holds the two subscription arguments. It is created only by the constructor above, which has
   * already rejected nulls.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps insertion order, so valueMap() always lists groupIds before userId.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final List<String> groupIds;

    private final String userId;

    Variables(List<String> groupIds, String userId) {
      this.groupIds = groupIds;
      this.userId = userId;
      // The keys must match the variable names in QUERY_DOCUMENT ($groupIds, $userId), or the
      // server cannot bind them.
      this.valueMap.put("groupIds", groupIds);
      this.valueMap.put("userId", userId);
    }

    public List<String> groupIds() {
      return groupIds;
    }

    public String userId() {
      return userId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, but groupIds inside it is still the caller's original list.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Items are written one at a time in list order. An empty list is sent as an empty JSON
          // array, which the non-null [String!]! type accepts.
          writer.writeList("groupIds", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : groupIds) {
                listItemWriter.writeString($item);
              }
            }
          });
          writer.writeString("userId", userId);
        }
      };
    }
  }

  /**
   * Fields stay null until set. build() repeats the constructor's null checks, so a missing setter
   * call fails at build time and not later.
   */
  public static final class Builder {
    private List<String> groupIds;

    private String userId;

    Builder() {
    }

    public Builder groupIds(List<String> groupIds) {
      this.groupIds = groupIds;
      return this;
    }

    public Builder userId(String userId) {
      this.userId = userId;
      return this;
    }

    /**
     * Each call makes a new subscription, and the instances share whatever list was last passed to
     * groupIds().
     */
    public AppointmentGroupUpdateSubscription build() {
      Utils.checkNotNull(groupIds, "groupIds == null");
      Utils.checkNotNull(userId, "userId == null");
      return new AppointmentGroupUpdateSubscription(groupIds, userId);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the one root field. Its arguments map each argument to a variable reference by
     * name, and the false flag marks the field as non-optional. The same descriptor is used both
     * for reading and for writing.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("appointmentGroupUpdate", "appointmentGroupUpdate", new UnmodifiableMapBuilder<String, Object>(2)
        .put("groupIds", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "groupIds")
        .build())
        .put("userId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "userId")
        .build())
        .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final AppointmentGroupUpdateSubscription.AppointmentGroupUpdate appointmentGroupUpdate;

    /**
     * Volatile without locking: two threads may both build the string, but they produce equal
     * values, so either write is acceptable.
     */
    private volatile transient String $toString;

    private volatile transient int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash and cannot mark the value as not yet
     * computed.
     */
    private volatile transient boolean $hashCodeMemoized;

    public Data(AppointmentGroupUpdateSubscription.AppointmentGroupUpdate appointmentGroupUpdate) {
      this.appointmentGroupUpdate = Utils.checkNotNull(appointmentGroupUpdate, "appointmentGroupUpdate == null");
    }

    public AppointmentGroupUpdateSubscription.AppointmentGroupUpdate appointmentGroupUpdate() {
      return this.appointmentGroupUpdate;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Delegates to the nested object's marshaller, so the JSON keeps the same nesting it had
          // when it was read.
          writer.writeObject($responseFields[0], appointmentGroupUpdate.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "appointmentGroupUpdate=" + appointmentGroupUpdate
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AppointmentGroupUpdateSubscription.Data) {
        AppointmentGroupUpdateSubscription.Data that = (AppointmentGroupUpdateSubscription.Data) o;
        return this.appointmentGroupUpdate.equals(that.appointmentGroupUpdate);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With one field the hash is 1000003 XOR the field's hash; for example, a field hash of 0
        // gives 1000003.
        int h = 1000003;
        h ^= appointmentGroupUpdate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one nested mapper for the mapper's lifetime and reuses it for every payload it maps.
     */
    public static final class Mapper implements ResponseFieldMapper<AppointmentGroupUpdateSubscription.Data> {
      final AppointmentGroupUpdateSubscription.AppointmentGroupUpdate.Mapper appointmentGroupUpdateFieldMapper = new AppointmentGroupUpdateSubscription.AppointmentGroupUpdate.Mapper();

      @Override
      public AppointmentGroupUpdateSubscription.Data map(ResponseReader reader) {
        // readObject moves into the appointmentGroupUpdate JSON object and calls read() with a
        // reader scoped to that object.
        final AppointmentGroupUpdateSubscription.AppointmentGroupUpdate appointmentGroupUpdate = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AppointmentGroupUpdateSubscription.AppointmentGroupUpdate>() {
          @Override
          public AppointmentGroupUpdateSubscription.AppointmentGroupUpdate read(
              ResponseReader reader) {
            return appointmentGroupUpdateFieldMapper.map(reader);
          }
        });
        // The Data constructor rejects null, so if the reader yields no object, mapping fails with
        // a NullPointerException.
        return new AppointmentGroupUpdateSubscription.Data(appointmentGroupUpdate);
      }
    }
  }

  public static class AppointmentGroupUpdate {
    /**
     * Only index 0 is used, both for reading and for writing __typename; the fragment's own fields
     * are read from the same JSON object by Fragments.Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Holds the fields selected through the fragment spread. They sit in the same JSON object as
     * __typename, not under a nested key.
     */
    private final AppointmentGroupUpdateSubscription.AppointmentGroupUpdate.Fragments fragments;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    public AppointmentGroupUpdate(String __typename,
        AppointmentGroupUpdateSubscription.AppointmentGroupUpdate.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public AppointmentGroupUpdateSubscription.AppointmentGroupUpdate.Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename first, then lets the fragment write its fields into the same object
     * writer, flattening the fragment back into one JSON object.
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
        $toString = "AppointmentGroupUpdate{"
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
      if (o instanceof AppointmentGroupUpdateSubscription.AppointmentGroupUpdate) {
        AppointmentGroupUpdateSubscription.AppointmentGroupUpdate that = (AppointmentGroupUpdateSubscription.AppointmentGroupUpdate) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // This computes ((1000003 ^ typenameHash) * 1000003) ^ fragmentsHash, and int overflow
        // simply wraps. The multiply step makes the result depend on field order.
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AppointmentGroupUpdateSubscription.AppointmentGroupUpdate> {
      final AppointmentGroupUpdateSubscription.AppointmentGroupUpdate.Fragments.Mapper fragmentsFieldMapper = new AppointmentGroupUpdateSubscription.AppointmentGroupUpdate.Fragments.Mapper();

      @Override
      public AppointmentGroupUpdateSubscription.AppointmentGroupUpdate map(
          ResponseReader reader) {
        // __typename and the fragment are read from the same reader, because the spread adds
        // fields to this object and does not nest them.
        final String __typename = reader.readString($responseFields[0]);
        final AppointmentGroupUpdateSubscription.AppointmentGroupUpdate.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AppointmentGroupUpdateSubscription.AppointmentGroupUpdate(__typename, fragments);
      }
    }

    /**
     * Groups the named fragments spread into appointmentGroupUpdate; here that is only
     * AppointmentGroupFragment, which cannot be null.
     */
    public static class Fragments {
      final AppointmentGroupFragment appointmentGroupFragment;

      private volatile transient String $toString;

      private volatile transient int $hashCode;

      private volatile transient boolean $hashCodeMemoized;

      public Fragments(AppointmentGroupFragment appointmentGroupFragment) {
        this.appointmentGroupFragment = Utils.checkNotNull(appointmentGroupFragment, "appointmentGroupFragment == null");
      }

      public AppointmentGroupFragment appointmentGroupFragment() {
        return this.appointmentGroupFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the current object and does not open
            // a new one.
            writer.writeFragment(appointmentGroupFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "appointmentGroupFragment=" + appointmentGroupFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof AppointmentGroupUpdateSubscription.AppointmentGroupUpdate.Fragments) {
          AppointmentGroupUpdateSubscription.AppointmentGroupUpdate.Fragments that = (AppointmentGroupUpdateSubscription.AppointmentGroupUpdate.Fragments) o;
          return this.appointmentGroupFragment.equals(that.appointmentGroupFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1000003;
          h ^= appointmentGroupFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<AppointmentGroupUpdateSubscription.AppointmentGroupUpdate.Fragments> {
        /**
         * The descriptor is keyed on __typename, and its empty condition list means the fragment
         * is read whatever type name the server returns.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AppointmentGroupFragment.Mapper appointmentGroupFragmentFieldMapper = new AppointmentGroupFragment.Mapper();

        @Override
        public AppointmentGroupUpdateSubscription.AppointmentGroupUpdate.Fragments map(
            ResponseReader reader) {
          // readFragment hands over a reader over the same object. If it yields null, the
          // Fragments constructor throws, so the whole payload fails to map.
          final AppointmentGroupFragment appointmentGroupFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AppointmentGroupFragment>() {
            @Override
            public AppointmentGroupFragment read(ResponseReader reader) {
              return appointmentGroupFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(appointmentGroupFragment);
        }
      }
    }
  }
}
