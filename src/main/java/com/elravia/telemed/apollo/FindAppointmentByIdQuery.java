/*
 * Builds a GraphQL query that fetches one appointment by its string id, and turns the JSON reply
 * into typed objects. A caller creates the query through the constructor or the Builder. Both
 * reject a null id and store it in Variables, and composeRequestBody hands the query, its
 * document, its operation id and those variables to Apollo's body composer. On the way back, parse
 * gives the reply to SimpleOperationResponseParser, which drives Data.Mapper, then
 * Appointment.Mapper, then Fragments.Mapper, and ends in AppointmentFragment.Mapper. The value
 * classes Data, Appointment and Fragments each cache their toString and hashCode results in
 * transient volatile fields the first time they are asked.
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
import com.elravia.telemed.apollo.fragment.AppointmentFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class FindAppointmentByIdQuery implements Query<FindAppointmentByIdQuery.Data, FindAppointmentByIdQuery.Data, FindAppointmentByIdQuery.Variables> {
  /**
   * Returned unchanged by operationId(), which is how the Apollo runtime identifies this operation
   * apart from its text; it must stay in step with QUERY_DOCUMENT wherever the two are matched.
   */
  public static final String OPERATION_ID = "8d05fbe337fc10b45ab029e917d7a021a590d07c156e0d5171a0cb0f51cb3d15";

  /**
   * The query has one root field, appointment, whose appointmentId argument is bound to the
   * required $id variable, and it pulls every field through AppointmentFragment and the fragments
   * nested inside it. minify runs once, at class load, and every instance shares the result. Any
   * field added or removed here must also be matched in the fragment classes that read the reply,
   * because mapping goes through AppointmentFragment.Mapper.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query FindAppointmentById($id : String!) {\n"
      + "  appointment(appointmentId: $id) {\n"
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

  /**
   * A single shared instance; the name it returns matches the operation name declared at the top
   * of QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "FindAppointmentById";
    }
  };

  /**
   * Set once in the constructor and never replaced, so its id is never null after construction.
   */
  private final FindAppointmentByIdQuery.Variables variables;

  /**
   * A null id throws at once through Utils.checkNotNull, before any Variables object exists. An
   * empty string is not checked and passes through.
   */
  public FindAppointmentByIdQuery(String id) {
    Utils.checkNotNull(id, "id == null");
    variables = new FindAppointmentByIdQuery.Variables(id);
  }

  /**
   * Every instance returns the same minified text; only the variables differ between queries.
   */
  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public FindAppointmentByIdQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh mapper on each call. The mapper holds only final child mappers, so it keeps no
   * state from one reply to the next.
   */
  @Override
  public ResponseFieldMapper<FindAppointmentByIdQuery.Data> responseFieldMapper() {
    return new FindAppointmentByIdQuery.Data.Mapper();
  }

  /**
   * The Builder lets the id be set later; the null check is deferred to build().
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The other three parse overloads all end here. SimpleOperationResponseParser reads the JSON
   * from the source and maps its data section with responseFieldMapper(); the scalar adapters
   * decide how custom scalars are converted.
   */
  @Override public Response<FindAppointmentByIdQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the bytes into an okio Buffer so the source-based overload can read them as a stream.
   */
  @Override public Response<FindAppointmentByIdQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT, which knows only the built-in scalar conversions; callers
   * that need custom scalar mappings must use the two-argument overload.
   */
  @Override public Response<FindAppointmentByIdQuery.Data> parse(final BufferedSource source)
      throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override public Response<FindAppointmentByIdQuery.Data> parse(final ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The flags false and true mean automatic persisted queries are off and the full query document
   * is included, together with the operation name and the variables.
   */
  @Override public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Same as the overload above, with the default scalar adapters.
   */
  @Override public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Lets the caller choose both flags. For example, autoPersistQueries true with withQueryDocument
   * false leaves the composer to send the operation id without the document text.
   */
  @Override public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  @Override public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Data serves both as the operation's data type and as the wrapped type, so it passes through
   * unchanged.
   */
  @Override
  public FindAppointmentByIdQuery.Data wrapData(FindAppointmentByIdQuery.Data data) {
    return data;
  }

  /**
   * Holds the query's single variable, id, both as a field and in a map for the Apollo runtime.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Returns a read-only view, so callers cannot add or change entries; the view still reflects
     * the backing map.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * transient keeps the map out of Java serialization. LinkedHashMap keeps insertion order, and
     * the constructor puts in only the one id entry.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final  String id;

    /**
     * Package-private: it is only built from the query constructor, which has already rejected a
     * null id.
     */
    Variables(String id) {
      this.id = id;
      this.valueMap.put("id", id);
    }

    public  String id() {
      return id;
    }

    /**
     * Writes id as a GraphQL String under the name "id", which must match the $id variable
     * declared in QUERY_DOCUMENT.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("id", id);
        }
      };
    }
  }

  /**
   * The root of a reply. It carries one appointment, which must be present.
   */
  public static class Data implements Operation.Data {
    final Appointment appointment;

    /**
     * A reply whose appointment is null cannot be turned into Data: checkNotNull throws here
     * instead of producing an empty result.
     */
    public Data(Appointment appointment) {
      this.appointment = Utils.checkNotNull(appointment, "appointment == null");
    }

    public Appointment appointment() {
      return this.appointment;
    }

    /**
     * Writes the appointment back under its response field and lets Appointment.marshaller write
     * the object's contents.
     */
    @SuppressWarnings({"WeakerAccess", "Guava"})
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], appointment.marshaller());
        }
      };
    }

    /**
     * Built on first call and cached. Two threads may both build it, but since appointment is
     * final, either copy is equal.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "appointment=" + appointment
          + "}";
      }
      return $toString;
    }

    /**
     * Equality depends only on the appointment; an identical reference short-circuits.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        FindAppointmentByIdQuery.Data that = (FindAppointmentByIdQuery.Data) o;
        return (this.appointment.equals(that.appointment));
      }
      return false;
    }

    /**
     * The separate memo flag lets a hash of 0 still be cached. Starting from the seed 1000003, h
     * is XORed with the appointment's hash, so an appointment hash of 0 gives 1000003.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= appointment.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One entry: response name and field name are both "appointment". The argument map
     * {appointmentId: {kind: Variable, variableName: id}} records that the argument takes its
     * value from $id, and false marks the field as not optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("appointment", "appointment", new UnmodifiableMapBuilder<String, Object>(1)
        .put("appointmentId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The cached toString. transient keeps it out of serialization, and volatile lets other
     * threads see a written value.
     */
    private transient volatile String $toString;

    /**
     * Meaningful only once $hashCodeMemoized is true.
     */
    private transient volatile int $hashCode;

    /**
     * Set after $hashCode, so a thread that sees true also sees the stored hash, through volatile
     * ordering.
     */
    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<FindAppointmentByIdQuery.Data> {
      /**
       * One child mapper is created per Data.Mapper and reused for every reply it maps.
       */
      final Appointment.Mapper appointmentFieldMapper = new Appointment.Mapper();

      @Override
      public FindAppointmentByIdQuery.Data map(ResponseReader reader) {
        // readObject moves into the "appointment" JSON object and calls read with a reader scoped
        // to it; the appointment mapper then reads __typename and the fragment fields from that
        // object.
        final Appointment appointment = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Appointment>() {
          @Override
          public Appointment read(ResponseReader reader) {
            return appointmentFieldMapper.map(reader);
          }
        });
        return new FindAppointmentByIdQuery.Data(appointment);
      }
    }
  }

  /**
   * A mutable builder; calling id again overwrites the earlier value.
   */
  public static final class Builder {
    private String id;

    Builder() {
    }

    /**
     * Returns this so calls can be chained. A null is accepted here and rejected only in build().
     */
    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * The null check here and in the constructor means a missing id fails at build time, not when
     * the request is sent.
     */
    public FindAppointmentByIdQuery build() {
      Utils.checkNotNull(id, "id == null");
      return new FindAppointmentByIdQuery(id);
    }
  }

  /**
   * The appointment object as seen by this query: its __typename plus the typed fragment data read
   * from the same JSON object.
   */
  public static class Appointment {
    /**
     * This class reads and writes only index 0, the __typename string field, which must be
     * present.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Holds the AppointmentFragment parsed from the same JSON object as __typename; no nested
     * object is involved.
     */
    private final Fragments fragments;

    /**
     * Both arguments are required, and a null in either throws.
     */
    public Appointment(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    @SuppressWarnings({"WeakerAccess", "Guava"})
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // __typename is written first. The fragments then write their fields into the same
          // writer, so they land as siblings in one object rather than in a nested one.
          writer.writeString($responseFields[0], Appointment.this.__typename);
              Appointment.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      // Cached the same way as Data.toString; the fragment's own toString supplies most of the
      // text.
      if ($toString == null) {
        $toString = "Appointment{"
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
      // Two appointments are equal only when both __typename and the fragment data are equal.
      if (o instanceof Appointment) {
        FindAppointmentByIdQuery.Appointment that = (FindAppointmentByIdQuery.Appointment) o;
        return (this.__typename.equals(that.__typename))
         && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    /**
     * The same seed-and-multiply scheme as Data, over two fields. For __typename "A" (hash 65): h
     * = 1000003 ^ 65 = 999938, then h *= 1000003 wraps around the int range, then h is XORed with
     * the fragments' hash.
     */
    @Override
    public int hashCode() {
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

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Reads __typename first and then the fragment data, both from the same reader position.
     */
    public static final class Mapper implements ResponseFieldMapper<Appointment> {
      /**
       * Created once per Appointment.Mapper and reused for each appointment it maps.
       */
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Appointment map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is passed on, so the fragment mapper reads fields from this appointment
        // object, not from a child object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Appointment(__typename, fragments);
      }
    }

    /**
     * Groups the fragment data for an appointment. Here there is exactly one, AppointmentFragment,
     * and it is required.
     */
    public static class Fragments {
      final AppointmentFragment appointmentFragment;

      /**
       * A null fragment throws here, so a reply that yields no fragment data cannot produce an
       * Appointment.
       */
      public Fragments(AppointmentFragment appointmentFragment) {
        this.appointmentFragment = Utils.checkNotNull(appointmentFragment, "appointmentFragment == null");
      }

      public AppointmentFragment appointmentFragment() {
        return this.appointmentFragment;
      }

      /**
       * writeFragment writes the fragment's fields inline into the current object, matching how
       * they were read.
       */
      @SuppressWarnings({"WeakerAccess", "Guava"})
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(appointmentFragment.marshaller());
          }
        };
      }

      /**
       * Cached on first use, like the outer classes' toString.
       */
      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "appointmentFragment=" + appointmentFragment
            + "}";
        }
        return $toString;
      }

      /**
       * Equality delegates entirely to AppointmentFragment.equals.
       */
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          FindAppointmentByIdQuery.Appointment.Fragments that = (FindAppointmentByIdQuery.Appointment.Fragments) o;
          return (this.appointmentFragment.equals(that.appointmentFragment));
        }
        return false;
      }

      /**
       * The seed 1000003 XORed with the fragment's hash, memoized with a separate flag so a hash
       * of 0 is still cached.
       */
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1000003;
          h ^= appointmentFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Cache fields for the value methods, kept out of serialization and published across threads
       * through volatile.
       */
      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * Turns the current appointment object into a Fragments by reading AppointmentFragment from
       * it.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment entry keyed on __typename with no type conditions, so readFragment is called
         * for this object's fragment data.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Created once per Fragments.Mapper and reused for every appointment read.
         */
        final AppointmentFragment.Mapper appointmentFragmentFieldMapper = new AppointmentFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment hands a reader for the current object to AppointmentFragment.Mapper; the
          // result goes straight into Fragments, whose constructor throws if it is null.
          final AppointmentFragment appointmentFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AppointmentFragment>() {
            @Override
            public AppointmentFragment read(ResponseReader reader) {
              return appointmentFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(appointmentFragment);
        }
      }
    }
  }
}
