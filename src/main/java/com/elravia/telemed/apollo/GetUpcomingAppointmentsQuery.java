/*
 * Defines a GraphQL query that takes no variables and fetches the list of upcoming appointments,
 * with each item expanded through a chain of fragments. The query object gives the Apollo runtime
 * its document, its name, empty variables and a response mapper. Every parse overload leads to
 * SimpleOperationResponseParser, which drives Data.Mapper; that mapper reads the list and hands
 * each element to UpcomingAppointment.Mapper, which reads __typename and then passes the same
 * reader to Fragments.Mapper to build an AppointmentShortFileFragment. Marshalling walks the same
 * path in reverse, and the value classes cache toString and hashCode the first time they are
 * asked.
 */
package com.elravia.telemed.apollo;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;
import com.elravia.telemed.apollo.fragment.AppointmentShortFileFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Uses Data as both the raw and the wrapped result type, and its variables are fixed as empty, so
 * every instance of this query behaves the same and holds no per-request state.
 */
public final class GetUpcomingAppointmentsQuery implements Query<GetUpcomingAppointmentsQuery.Data, GetUpcomingAppointmentsQuery.Data, Operation.Variables> {
  /**
   * Returned by operationId(). It is a fixed string that this code never derives from
   * QUERY_DOCUMENT, so editing the document text does not change this value.
   */
  public static final String OPERATION_ID = "0c248ad0d1192b44911f9ef6331436433033789a449c693033a59db977b46ef7";

  /**
   * Minified once, when the class loads. GraphQL needs every fragment that is spread to be defined
   * in the same document, so the text holds the query plus each fragment it reaches, directly or
   * indirectly. UserFragment is defined once even though SubjectFragment, ParticipantFragment and
   * ConversationFragment all spread it. Removing a definition that some spread still refers to
   * would make the document invalid.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetUpcomingAppointments {\n"
        + "  upcomingAppointments {\n"
        + "    __typename\n"
        + "    ...AppointmentShortFileFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment AppointmentShortFileFragment on AppointmentType {\n"
        + "  __typename\n"
        + "  appointmentId\n"
        + "  externalId\n"
        + "  status\n"
        + "  subject {\n"
        + "    __typename\n"
        + "    ...SubjectFragment\n"
        + "  }\n"
        + "  participants {\n"
        + "    __typename\n"
        + "    ...ParticipantFragment\n"
        + "  }\n"
        + "  allowedConversationTypes\n"
        + "  conversations {\n"
        + "    __typename\n"
        + "    ...ConversationFragment\n"
        + "  }\n"
        + "  attributes {\n"
        + "    __typename\n"
        + "    fetchedBy\n"
        + "    fetchedTimestamp\n"
        + "  }\n"
        + "  serviceConfigSnapshot {\n"
        + "    __typename\n"
        + "    summaryTemplate\n"
        + "    prescriptionTemplate\n"
        + "  }\n"
        + "  attachments {\n"
        + "    __typename\n"
        + "    metaDataId\n"
        + "    status\n"
        + "  }\n"
        + "  schedules {\n"
        + "    __typename\n"
        + "    ...ScheduleFragment\n"
        + "  }\n"
        + "  summaries {\n"
        + "    __typename\n"
        + "    ...SummaryFragment\n"
        + "  }\n"
        + "  prescriptions {\n"
        + "    __typename\n"
        + "    ...PrescriptionFragment\n"
        + "  }\n"
        + "  service {\n"
        + "    __typename\n"
        + "    ...ServiceFragment\n"
        + "  }\n"
        + "  permissions {\n"
        + "    __typename\n"
        + "    ...PermissionFragment\n"
        + "  }\n"
        + "  statusChangedTimestamp\n"
        + "  completedTimestamp\n"
        + "  version\n"
        + "  chatRoomId\n"
        + "  priority\n"
        + "  createdTimestamp\n"
        + "  reopenedTimestamp\n"
        + "  filePrerequisiteStatus\n"
        + "  group {\n"
        + "    __typename\n"
        + "    ...AppointmentGroupFragment\n"
        + "  }\n"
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
        + "}\n"
        + "fragment ParticipantFragment on Participant {\n"
        + "  __typename\n"
        + "  user {\n"
        + "    __typename\n"
        + "    ...UserFragment\n"
        + "  }\n"
        + "  participantType\n"
        + "  userAvailability {\n"
        + "    __typename\n"
        + "    status\n"
        + "    reason\n"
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
        + "fragment ScheduleFragment on ScheduleType {\n"
        + "  __typename\n"
        + "  startTime\n"
        + "  endTime\n"
        + "  status\n"
        + "}\n"
        + "fragment SummaryFragment on Summary {\n"
        + "  __typename\n"
        + "  summaryId\n"
        + "  authorId\n"
        + "  description\n"
        + "  referral\n"
        + "  vitals {\n"
        + "    __typename\n"
        + "    ...VitalsFragment\n"
        + "  }\n"
        + "  anamnesis {\n"
        + "    __typename\n"
        + "    ...AnamnesisFragment\n"
        + "  }\n"
        + "  rash {\n"
        + "    __typename\n"
        + "    ...RashFragment\n"
        + "  }\n"
        + "  diagnostics {\n"
        + "    __typename\n"
        + "    ...DiagnosticFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment VitalsFragment on Vitals {\n"
        + "  __typename\n"
        + "  height\n"
        + "  weight\n"
        + "  fever\n"
        + "  bloodPressure\n"
        + "  pulse\n"
        + "  other\n"
        + "  allergy\n"
        + "  additionalSensitivity\n"
        + "}\n"
        + "fragment AnamnesisFragment on Anamnesis {\n"
        + "  __typename\n"
        + "  backgroundDiseases\n"
        + "  previousHospitalizations\n"
        + "  generalState\n"
        + "  consultReasonsAndGeneralComplaints\n"
        + "}\n"
        + "fragment RashFragment on Rash {\n"
        + "  __typename\n"
        + "  affectedBodyArea\n"
        + "  mainAffectedAreas\n"
        + "  mainPrimaryLesions\n"
        + "  secondaryLesions\n"
        + "  notes\n"
        + "}\n"
        + "fragment DiagnosticFragment on Diagnostic {\n"
        + "  __typename\n"
        + "  description\n"
        + "  note\n"
        + "}\n"
        + "fragment PrescriptionFragment on Prescription {\n"
        + "  __typename\n"
        + "  id\n"
        + "  drug {\n"
        + "    __typename\n"
        + "    id\n"
        + "    title\n"
        + "  }\n"
        + "  drugName\n"
        + "  dose\n"
        + "  medicationFrequency\n"
        + "  frequency\n"
        + "  frequencyUnit\n"
        + "  duration\n"
        + "  durationUnit\n"
        + "  comment\n"
        + "  status\n"
        + "}\n"
        + "fragment ServiceFragment on Service {\n"
        + "  __typename\n"
        + "  serviceId\n"
        + "  name\n"
        + "  logo\n"
        + "  description\n"
        + "  conversationTypes\n"
        + "  config {\n"
        + "    __typename\n"
        + "    ...ServiceConfigFragment\n"
        + "  }\n"
        + "  filesPrerequisitesConfig {\n"
        + "    __typename\n"
        + "    enabled\n"
        + "    model\n"
        + "    cancellationEnabled\n"
        + "    cancellationMethod\n"
        + "    attributes {\n"
        + "      __typename\n"
        + "      minimumUploadedFiles\n"
        + "      notificationMessageEn\n"
        + "      notificationMessageHe\n"
        + "    }\n"
        + "  }\n"
        + "  providingUnit {\n"
        + "    __typename\n"
        + "    orgNodeId\n"
        + "    name\n"
        + "    parentId\n"
        + "  }\n"
        + "  predictiveDialerConfig {\n"
        + "    __typename\n"
        + "    enabled\n"
        + "    triggerMethod\n"
        + "    fetchMethod\n"
        + "    providerState\n"
        + "    maxUnansweredVideoCalls\n"
        + "    unansweredVideoCallTimeOut\n"
        + "    maxUnansweredPhoneCalls\n"
        + "    unansweredPhoneCallTimeOut\n"
        + "    waitingRoomMaxWaitTarget\n"
        + "    switchVideoToPhone\n"
        + "  }\n"
        + "}\n"
        + "fragment ServiceConfigFragment on ServiceConfig {\n"
        + "  __typename\n"
        + "  summaryEnabled\n"
        + "  summaryRequired\n"
        + "  prescriptionsEnabled\n"
        + "  providerSelectionType\n"
        + "  fixedAppointmentTimeslot\n"
        + "  appointmentTimeSlot\n"
        + "  conversationDuration\n"
        + "  subjectsEnabled\n"
        + "  subjectsRequired\n"
        + "  subjectsRequireIdentifiedUsers\n"
        + "  videoRecordingEnabled\n"
        + "  audioRecordingEnabled\n"
        + "  fileUploadsEnabled\n"
        + "  selfServiceEnabled\n"
        + "  customerAvailabilityEnabled\n"
        + "  providerAvailabilityEnabled\n"
        + "  queueEnforcementType\n"
        + "  queueType\n"
        + "  forceCloseAppointmentEnabled\n"
        + "  conversationTypeSelectionEnabled\n"
        + "  multiParticipantCallEnabled\n"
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
        + "}"
  );

  /**
   * The returned name matches the operation name declared at the top of QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetUpcomingAppointments";
    }
  };

  /**
   * Empty because the query declares no variables; variables() returns this same shared instance
   * every time.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  /**
   * Builds a new Data.Mapper on each call. That mapper creates its child mappers once and reuses
   * them for every element it reads.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * Returns the data unchanged, because the query's raw and wrapped data types are the same class.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The other three parse overloads all end up here. The ByteString forms first copy the bytes
   * into an okio Buffer, and the overloads without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  @Override
  public Response<Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Passes false for autoPersistQueries and true for withQueryDocument, so the composed body
   * always carries the full document. Use the three-argument overload below to choose other flags.
   */
  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same flags as the overload above, with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    // Passes all the caller's flags through unchanged, for example autoPersistQueries=true with
    // withQueryDocument=false.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * The only public way to get an instance, because the Builder constructor is package-private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Has no setters because the query has no variables to set; build() just returns a new query.
   */
  public static final class Builder {
    Builder() {
    }

    public GetUpcomingAppointmentsQuery build() {
      return new GetUpcomingAppointmentsQuery();
    }
  }

  /**
   * Root of the response: one required list under the upcomingAppointments key.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the single list field and marks it as not nullable. Both the mapper and the
     * marshaller look it up at index 0, so moving entries around in this array would break both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("upcomingAppointments", "upcomingAppointments", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Stored as the exact reference passed to the constructor; the class never reassigns it.
     */
    final List<UpcomingAppointment> upcomingAppointments;

    /**
     * A lazily filled cache. It is computed on the first toString() call and never recomputed, so
     * later changes to the contents of the list would not show up in it.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash value and so cannot mean "not yet
     * computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(List<UpcomingAppointment> upcomingAppointments) {
      // Throws with the given message if the list is null, so equals, hashCode and the marshaller
      // can dereference the field without checking.
      this.upcomingAppointments = Utils.checkNotNull(upcomingAppointments, "upcomingAppointments == null");
    }

    public List<UpcomingAppointment> upcomingAppointments() {
      return this.upcomingAppointments;
    }

    /**
     * Writes the list under the field at index 0, and each element through its own marshaller as a
     * nested object. This mirrors what Mapper reads.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], upcomingAppointments, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // ListWriter hands over a raw List, so each element is cast back to
              // UpcomingAppointment here.
              for (UpcomingAppointment $item : (List<UpcomingAppointment>)items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Two threads that race here build equal strings, so whichever write lands last is still
      // correct.
      if ($toString == null) {
        $toString = "Data{"
          + "upcomingAppointments=" + upcomingAppointments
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
        return (this.upcomingAppointments.equals(that.upcomingAppointments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Writes $hashCode before setting the flag. With both fields volatile, a thread that sees
      // the flag as true also sees the finished value.
      if (!$hashCodeMemoized) {
        // Starts at 1, multiplies by 1000003, then XORs the list's hash. For example, a list hash
        // of 5 gives 1000003 ^ 5 = 1000006.
        int h = 1;
        h *= 1000003;
        h ^= upcomingAppointments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns the upcomingAppointments field of the response into a Data object.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every element in the list.
       */
      final UpcomingAppointment.Mapper upcomingAppointmentFieldMapper = new UpcomingAppointment.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the list at field index 0. For each element it opens a nested object reader and
        // delegates to the shared UpcomingAppointment mapper; then the result goes through the
        // Data constructor's null check.
        final List<UpcomingAppointment> upcomingAppointments = reader.readList($responseFields[0], new ResponseReader.ListReader<UpcomingAppointment>() {
          @Override
          public UpcomingAppointment read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<UpcomingAppointment>() {
              @Override
              public UpcomingAppointment read(ResponseReader reader) {
                return upcomingAppointmentFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(upcomingAppointments);
      }
    }
  }

  /**
   * One element of the list: its GraphQL __typename together with the fragment data read from the
   * same JSON object.
   */
  public static class UpcomingAppointment {
    /**
     * The mapper and the marshaller both use only the entry at index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Holds the fragment data that was read from the same response object as __typename.
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required: a null for either throws with the matching message.
     */
    public UpcomingAppointment(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes __typename first, then has the fragment write its fields into this same writer.
          // The output is therefore one flat object in which the fragment's fields sit next to
          // __typename, matching the spread in the query.
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpcomingAppointment{"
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
      // Two elements are equal only when both the typename and the fragment data are equal.
      if (o instanceof UpcomingAppointment) {
        UpcomingAppointment that = (UpcomingAppointment) o;
        return (this.__typename.equals(that.__typename))
         && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Mixes the two field hashes in the same order as the fields are declared. For example,
        // typename hash 2 gives (1 * 1000003) ^ 2 = 1000001; that is multiplied by 1000003 again
        // and then XORed with the fragments hash.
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
     * Reads one list element and builds it; it is created once per Data.Mapper and then reused.
     */
    public static final class Mapper implements ResponseFieldMapper<UpcomingAppointment> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public UpcomingAppointment map(ResponseReader reader) {
        // Reads __typename from the current object, then passes the same reader on. The fragment's
        // fields live in that same object, not in a nested one.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new UpcomingAppointment(__typename, fragments);
      }
    }

    /**
     * Groups the fragment types spread at this point in the query; there is only one here,
     * AppointmentShortFileFragment.
     */
    public static class Fragments {
      final AppointmentShortFileFragment appointmentShortFileFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(AppointmentShortFileFragment appointmentShortFileFragment) {
        // Rejects a null fragment, so the marshaller, equals and hashCode can all call methods on
        // it directly.
        this.appointmentShortFileFragment = Utils.checkNotNull(appointmentShortFileFragment, "appointmentShortFileFragment == null");
      }

      public AppointmentShortFileFragment appointmentShortFileFragment() {
        return this.appointmentShortFileFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's own fields into the enclosing object rather than
            // writing them under a separate key.
            writer.writeFragment(appointmentShortFileFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "appointmentShortFileFragment=" + appointmentShortFileFragment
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
          return (this.appointmentShortFileFragment.equals(that.appointmentShortFileFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Follows the same lazy pattern as Data.hashCode: the value is written first and the flag
        // second, so readers never see a flag without its value.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= appointmentShortFileFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Builds the Fragments holder from the same reader that UpcomingAppointment.Mapper has just
       * used for __typename.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment marker keyed on __typename with no conditions. readFragment uses it to decide
         * how the fragment's fields are read from the current object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Created once per Fragments.Mapper and reused for every element that this mapper reads.
         */
        final AppointmentShortFileFragment.Mapper appointmentShortFileFragmentFieldMapper = new AppointmentShortFileFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Hands the current reader to AppointmentShortFileFragment.Mapper, which reads every
          // field the fragment selects; the Fragments constructor then applies its null check to
          // the result.
          AppointmentShortFileFragment appointmentShortFileFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AppointmentShortFileFragment>() {
            @Override
            public AppointmentShortFileFragment read(ResponseReader reader) {
              return appointmentShortFileFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(appointmentShortFileFragment);
        }
      }
    }
  }
}
