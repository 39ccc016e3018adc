/*
 * Defines a GraphQL mutation for the Apollo Android runtime. It sends one required string
 * variable, apptId, as the appointmentId argument of unfetchAppointment and reads back the
 * returned appointment object. A caller builds it through the constructor or Builder,
 * composeRequestBody serialises it with QUERY_DOCUMENT, OPERATION_ID and the Variables marshaller,
 * and the reply goes to parse. Parsing runs Data.Mapper, then UnfetchAppointment.Mapper, then
 * Fragments.Mapper, which hands the same JSON object to AppointmentFragment.Mapper; the marshaller
 * methods walk that chain back out. Data, UnfetchAppointment and Fragments hold only final payload
 * fields and cache their toString and hashCode on first use.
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
import com.elravia.telemed.apollo.fragment.AppointmentFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings({"unchecked", "WeakerAccess"})
public final class UnfetchAppointmentMutation implements Mutation<UnfetchAppointmentMutation.Data, UnfetchAppointmentMutation.Data, UnfetchAppointmentMutation.Variables> {
  // Returned unchanged by operationId(); composeRequestBody passes the whole operation to
  // OperationRequestBodyComposer, which can send this id when a caller asks for persisted queries
  // through the three-argument overload.
  public static final String OPERATION_ID = "5d84d2de039aec2a9c3c703528a89053d77e4dbcbb2791fc8ffba36da22ef59d";

  // Minified once, when the class is initialised. Besides the mutation itself, the text defines
  // every fragment reached through its spreads, directly or through other fragments, because
  // GraphQL rejects a document that spreads a fragment it does not define. Adding a spread inside
  // any fragment therefore means appending that fragment's definition here too. Each selection set
  // also requests __typename, which the mappers read before any fragment fields.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UnfetchAppointment($apptId: String!) {\n"
        + "  unfetchAppointment(appointmentId: $apptId) {\n"
        + "    __typename\n"
        + "    ...AppointmentFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment AppointmentFragment on AppointmentType {\n"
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
        + "    ...FileMetaDataFragment\n"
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
        + "  completedTimestamp\n"
        + "  version\n"
        + "  chatRoomId\n"
        + "  statusChangedTimestamp\n"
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
        + "fragment FileMetaDataFragment on FileMetaData {\n"
        + "  __typename\n"
        + "  metaDataId\n"
        + "  mimeType\n"
        + "  name\n"
        + "  thumbnail\n"
        + "  downloadRoute\n"
        + "  size\n"
        + "  comment\n"
        + "  status\n"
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

  // Must match the operation name written in QUERY_DOCUMENT; name() returns this shared instance
  // so the runtime can identify the operation.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UnfetchAppointment";
    }
  };

  // Built once in the constructor and returned by variables() on every request, so one mutation
  // instance always sends the same apptId.
  private final UnfetchAppointmentMutation.Variables variables;

  // Rejects a null id before it reaches Variables, whose own constructor does no check;
  // Builder.build also ends up here.
  public UnfetchAppointmentMutation(@NotNull String apptId) {
    Utils.checkNotNull(apptId, "apptId == null");
    variables = new UnfetchAppointmentMutation.Variables(apptId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UnfetchAppointmentMutation.Variables variables() {
    return variables;
  }

  // Returns a new Data.Mapper on each call; the runtime applies it to the data object of the reply
  // while parsing.
  @Override
  public ResponseFieldMapper<UnfetchAppointmentMutation.Data> responseFieldMapper() {
    return new UnfetchAppointmentMutation.Data.Mapper();
  }

  // Fluent alternative to the constructor; see Builder for when apptId is validated.
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // Every parse overload ends up here. The ByteString forms wrap the bytes in an okio Buffer, and
  // the forms without adapters pass ScalarTypeAdapters.DEFAULT, so custom scalar handling applies
  // only when a caller supplies adapters.
  @Override
  public Response<UnfetchAppointmentMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<UnfetchAppointmentMutation.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<UnfetchAppointmentMutation.Data> parse(final BufferedSource source) throws
      IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<UnfetchAppointmentMutation.Data> parse(final ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  // This overload and the no-argument one always include the full document and never request
  // persisted queries; only the three-argument overload lets a caller change either flag.
  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(
      /* operation = */ this,
      /* autoPersistQueries = */ false,
      /* withQueryDocument = */ true,
      /* scalarTypeAdapters = */ scalarTypeAdapters
    );
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(
      /* operation = */ this,
      /* autoPersistQueries = */ false,
      /* withQueryDocument = */ true,
      /* scalarTypeAdapters = */ ScalarTypeAdapters.DEFAULT
    );
  }

  // Lets the caller decide whether to send OPERATION_ID for persisted queries and whether to leave
  // the document text out.
  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(
      /* operation = */ this,
      /* autoPersistQueries = */ autoPersistQueries,
      /* withQueryDocument = */ withQueryDocument,
      /* scalarTypeAdapters = */ scalarTypeAdapters
    );
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  // Data is both the raw and the wrapped result type, so the value is returned with no conversion.
  @Override
  public UnfetchAppointmentMutation.Data wrapData(UnfetchAppointmentMutation.Data data) {
    return data;
  }

  // Holds the single input value and exposes it two ways: valueMap gives a read-only map view, and
  // marshaller writes the JSON variables object of the request.
  public static final class Variables extends Operation.Variables {
    private final String apptId;

    /**
     * Insertion-ordered map filled once in the constructor; valueMap() returns an unmodifiable
     * view, so callers cannot add or replace entries.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private, so outside code gets a Variables only through the mutation constructor,
     * which checks apptId for null first.
     */
    Variables(@NotNull String apptId) {
      this.apptId = apptId;
      this.valueMap.put("apptId", apptId);
    }

    public @NotNull String apptId() {
      return apptId;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes apptId as a JSON string under the key declared as $apptId in QUERY_DOCUMENT; renaming
     * only one of the two breaks the variable binding.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("apptId", apptId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the one root field of the reply. Its argument map records that appointmentId takes
     * the variable apptId rather than a literal, and the false flag marks the field as not
     * optional. If the reader still yields null, the Data constructor throws through checkNotNull.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("unfetchAppointment", "unfetchAppointment", new UnmodifiableMapBuilder<String, Object>(1)
        .put("appointmentId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "apptId")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final UnfetchAppointmentMutation.UnfetchAppointment unfetchAppointment;

    /**
     * Filled by the first toString call; volatile, so a value written by one thread is visible to
     * the others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Guards $hashCode, so a computed hash of 0 is kept as a real value instead of being read as
     * "not yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@NotNull UnfetchAppointmentMutation.UnfetchAppointment unfetchAppointment) {
      this.unfetchAppointment = Utils.checkNotNull(unfetchAppointment, "unfetchAppointment == null");
    }

    public @NotNull UnfetchAppointmentMutation.UnfetchAppointment unfetchAppointment() {
      return this.unfetchAppointment;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public ResponseFieldMarshaller marshaller() {
      // Writes the root field back through the same ResponseField that Mapper reads, and lets
      // UnfetchAppointment's marshaller write the object's contents.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], unfetchAppointment.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // If two threads race here, both build the same string, because unfetchAppointment is final.
      if ($toString == null) {
        $toString = "Data{"
          + "unfetchAppointment=" + unfetchAppointment
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // Compares only the unfetchAppointment payload and leaves out the cached fields, so being
      // printed or hashed earlier does not affect equality.
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return (this.unfetchAppointment.equals(that.unfetchAppointment));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With one field the hash is (1 * 1000003) ^ unfetchAppointment.hashCode(); if the child
      // hash is 5, that gives 1000003 ^ 5 = 1000006. The value is stored before the volatile flag
      // is set, so a thread that sees the flag also sees the hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= unfetchAppointment.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UnfetchAppointmentMutation.Data> {
      /**
       * Created once per Mapper and reused for every reply that Mapper reads.
       */
      final UnfetchAppointmentMutation.UnfetchAppointment.Mapper unfetchAppointmentFieldMapper = new UnfetchAppointmentMutation.UnfetchAppointment.Mapper();

      @Override
      public UnfetchAppointmentMutation.Data map(ResponseReader reader) {
        // readObject moves the reader into the unfetchAppointment object and passes it to the
        // nested mapper; the callback runs only while that object is being read.
        final UnfetchAppointmentMutation.UnfetchAppointment unfetchAppointment = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UnfetchAppointmentMutation.UnfetchAppointment>() {
          @Override
          public UnfetchAppointmentMutation.UnfetchAppointment read(ResponseReader reader) {
            return unfetchAppointmentFieldMapper.map(reader);
          }
        });
        return new UnfetchAppointmentMutation.Data(unfetchAppointment);
      }
    }
  }

  public static class UnfetchAppointment {
    /**
     * Mapper and the marshaller both use the first entry, the non-optional __typename string of
     * the returned object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Holds fragment data read from the same JSON object as __typename, not from a nested key.
     */
    final @NotNull UnfetchAppointmentMutation.UnfetchAppointment.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both values are required; Mapper supplies them after it reads the reply.
     */
    public UnfetchAppointment(@NotNull String __typename,
        @NotNull UnfetchAppointmentMutation.UnfetchAppointment.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull UnfetchAppointmentMutation.UnfetchAppointment.Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename first, then lets the fragment write its fields into the same object, which
     * mirrors the read order in Mapper.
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
        $toString = "UnfetchAppointment{"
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
      if (o instanceof UnfetchAppointment) {
        UnfetchAppointment that = (UnfetchAppointment) o;
        return (this.__typename.equals(that.__typename))
         && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With two fields the hash is ((1000003 ^ typenameHash) * 1000003) ^ fragmentsHash, where
      // int overflow wraps around, and the result is cached the same way as in Data.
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

    public static final class Mapper implements ResponseFieldMapper<UnfetchAppointmentMutation.UnfetchAppointment> {
      final UnfetchAppointmentMutation.UnfetchAppointment.Fragments.Mapper fragmentsFieldMapper = new UnfetchAppointmentMutation.UnfetchAppointment.Fragments.Mapper();

      @Override
      public UnfetchAppointmentMutation.UnfetchAppointment map(ResponseReader reader) {
        // Reads __typename before the fragments, and both come from the same reader, so the
        // fragment mapper sees this object's fields directly.
        final String __typename = reader.readString($responseFields[0]);
        final UnfetchAppointmentMutation.UnfetchAppointment.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new UnfetchAppointmentMutation.UnfetchAppointment(__typename, fragments);
      }
    }

    /**
     * Wraps the one fragment spread in this selection set. The constructor rejects a null
     * AppointmentFragment, so a fragment that cannot be read fails here rather than later in the
     * caller.
     */
    public static class Fragments {
      final @NotNull AppointmentFragment appointmentFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull AppointmentFragment appointmentFragment) {
        this.appointmentFragment = Utils.checkNotNull(appointmentFragment, "appointmentFragment == null");
      }

      public @NotNull AppointmentFragment appointmentFragment() {
        return this.appointmentFragment;
      }

      /**
       * writeFragment merges the fragment's fields into the current object instead of nesting them
       * under a key, which matches how readFragment takes them in.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(appointmentFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "appointmentFragment=" + appointmentFragment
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
          return (this.appointmentFragment.equals(that.appointmentFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Same one-field scheme as Data.hashCode, applied to the single fragment.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= appointmentFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<UnfetchAppointmentMutation.UnfetchAppointment.Fragments> {
        /**
         * A fragment entry keyed on __typename: readFragment uses it to read the fragment from the
         * current object instead of from a child field.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Created once per Mapper and reused for each object it maps.
         */
        final AppointmentFragment.Mapper appointmentFragmentFieldMapper = new AppointmentFragment.Mapper();

        @Override
        public UnfetchAppointmentMutation.UnfetchAppointment.Fragments map(ResponseReader reader) {
          // The ObjectReader gets the same reader, so AppointmentFragment.Mapper reads the fields
          // listed in the AppointmentFragment definition straight from this object.
          final AppointmentFragment appointmentFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AppointmentFragment>() {
            @Override
            public AppointmentFragment read(ResponseReader reader) {
              return appointmentFragmentFieldMapper.map(reader);
            }
          });
          return new UnfetchAppointmentMutation.UnfetchAppointment.Fragments(appointmentFragment);
        }
      }
    }
  }

  // Collects apptId for callers that prefer chained calls. The setter accepts any value, including
  // null, and validation happens only in build().
  public static final class Builder {
    private String apptId;

    Builder() {
    }

    /**
     * Returns this so calls can be chained; calling it again replaces the earlier id.
     */
    public Builder apptId(@NotNull String apptId) {
      this.apptId = apptId;
      return this;
    }

    public UnfetchAppointmentMutation build() {
      // A Builder whose apptId was never set, or was set to null, fails here. The constructor then
      // repeats the same check with the same message, and the Builder stays usable for building
      // more mutations.
      com.apollographql.apollo.api.internal.Utils.checkNotNull(apptId, "apptId == null");
      return new UnfetchAppointmentMutation(apptId);
    }
  }
}
