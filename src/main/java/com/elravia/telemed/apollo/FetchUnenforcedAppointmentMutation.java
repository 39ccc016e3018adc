/*
 * Defines the GraphQL mutation "FetchUnenforcedAppointment", which sends one optional apptId
 * string and reads back a single fetchAppointment object whose fields are those selected by
 * AppointmentFragment. Callers build it with Builder or the constructor, and Variables holds the
 * input, emitting it only when it is defined. The Apollo runtime uses queryDocument(), variables()
 * and composeRequestBody() to form the request. parse() turns the reply into Data through a chain
 * of mappers: Data.Mapper, then FetchAppointment.Mapper, then Fragments.Mapper, then
 * AppointmentFragment.Mapper, with marshallers writing the same tree back in the reverse
 * direction. Data, FetchAppointment and Fragments are immutable once built and cache their
 * toString and hashCode lazily.
 */
package com.elravia.telemed.apollo;

import com.apollographql.apollo.api.Input;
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

public final class FetchUnenforcedAppointmentMutation implements Mutation<FetchUnenforcedAppointmentMutation.Data, FetchUnenforcedAppointmentMutation.Data, FetchUnenforcedAppointmentMutation.Variables> {
  /**
   * Returned by operationId(); the request body built by OperationRequestBodyComposer uses it when
   * composeRequestBody is called with autoPersistQueries set to true.
   */
  public static final String OPERATION_ID = "40d34023a704d904be29f31ebf611f0e9baf0ee263bef4f26b69b2b4c73e3a02";

  /**
   * Minified once at class load. It holds the mutation plus every fragment it reaches, directly or
   * through other fragments (for example AppointmentFragment, then SubjectFragment, then
   * UserFragment), because a GraphQL document must define each fragment it spreads. The server
   * would reject the document if any definition were dropped. The appointmentId argument is a
   * nullable String (no "!"), which is why apptId may be absent or null.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation FetchUnenforcedAppointment($apptId: String) {\n"
        + "  fetchAppointment(appointmentId: $apptId) {\n"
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
   * The name returned here matches the operation name written in QUERY_DOCUMENT; one shared
   * instance serves every mutation object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "FetchUnenforcedAppointment";
    }
  };

  /**
   * Fixed at construction, so a mutation instance never changes its input after it is built.
   */
  private final FetchUnenforcedAppointmentMutation.Variables variables;

  /**
   * The Input wrapper itself must not be null, but it may be Input.absent() or hold a null value.
   * For example, new FetchUnenforcedAppointmentMutation(Input.absent()) sends no apptId variable
   * at all.
   */
  public FetchUnenforcedAppointmentMutation(Input<String> apptId) {
    Utils.checkNotNull(apptId, "apptId == null");
    variables = new FetchUnenforcedAppointmentMutation.Variables(apptId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public FetchUnenforcedAppointmentMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<FetchUnenforcedAppointmentMutation.Data> responseFieldMapper() {
    // Returns a fresh mapper tree on each call; each mapper keeps its nested mappers as final
    // fields and stores nothing per response.
    return new FetchUnenforcedAppointmentMutation.Data.Mapper();
  }

  public static FetchUnenforcedAppointmentMutation.Builder builder() {
    return new FetchUnenforcedAppointmentMutation.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<FetchUnenforcedAppointmentMutation.Data> parse(
      final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The three other parse overloads all end here. The parser reads the JSON reply and builds
    // Data through responseFieldMapper().
    return SimpleOperationResponseParser
      .parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<FetchUnenforcedAppointmentMutation.Data> parse(
      final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so the byte-string overloads share the stream path above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<FetchUnenforcedAppointmentMutation.Data> parse(
      final BufferedSource source) throws IOException {
    // The DEFAULT adapters carry no custom scalar mappings; the top-level fields here are read
    // only as objects and strings.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<FetchUnenforcedAppointmentMutation.Data> parse(
      final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(
      final ScalarTypeAdapters scalarTypeAdapters) {
    // false, true means the body is built without the persisted-query flag and with the full query
    // text, the same defaults as the no-argument overload below.
    return OperationRequestBodyComposer
      .compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer
      .compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(
      final boolean autoPersistQueries, final boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters) {
    // General form that the two overloads above narrow. Passing autoPersistQueries true and
    // withQueryDocument false lets the body rely on OPERATION_ID instead of the query text.
    return OperationRequestBodyComposer
      .compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public FetchUnenforcedAppointmentMutation.Data wrapData(
      final FetchUnenforcedAppointmentMutation.Data data) {
    // The data type and its wrapped type are the same type parameter here, so the value passes
    // through unchanged.
    return data;
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered and written only in the constructor. It is transient, so it is not part of
     * any serialized form of Variables.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<String> apptId;

    Variables(final Input<String> apptId) {
      this.apptId = apptId;
      // An absent Input leaves the key out, while a defined null Input puts "apptId" mapped to
      // null. For example, Builder.apptId(null) yields {apptId=null}, but a builder that never
      // sets apptId yields an empty map; the two cases tell the server "explicitly null" versus
      // "not supplied".
      if (apptId.defined) {
        valueMap.put("apptId", apptId.value);
      }
    }

    public Input<String> apptId() {
      return apptId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view, so callers cannot add or remove variables behind the marshaller's back.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(final InputFieldWriter writer) throws IOException {
          // Mirrors the valueMap rule: the field is written only when defined, and a defined null
          // value is written as null.
          if (apptId.defined) {
            writer.writeString("apptId", apptId.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One nullable object field, with response name and field name both "fetchAppointment". Its
     * appointmentId argument is bound to the apptId variable through the kind/variableName map.
     * The capacities 1 and 2 match the number of entries put into each builder, and the empty
     * condition list means the field is always read.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("fetchAppointment", "fetchAppointment",
        new UnmodifiableMapBuilder<String, Object>(1)
          .put("appointmentId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "apptId")
            .build())
          .build(),
          true,
         Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns null for fetchAppointment; the field is declared optional
     * above.
     */
    final FetchAppointment fetchAppointment;

    /**
     * The cache fields are volatile so a value written by one thread is seen by others. A race
     * only makes two threads build the same string twice, because the data they read is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(FetchAppointment fetchAppointment) {
      this.fetchAppointment = fetchAppointment;
    }

    public FetchAppointment fetchAppointment() {
      return this.fetchAppointment;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is written as a JSON null for the field rather than calling a marshaller
          // on null.
          writer.writeObject($responseFields[0], fetchAppointment != null ? fetchAppointment.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first use and then reused; the content never changes because fetchAppointment is
      // final.
      if ($toString == null) {
        $toString = "Data{"
          + "fetchAppointment=" + fetchAppointment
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
        // Null-safe, so two Data objects with no appointment compare equal.
        return ((this.fetchAppointment == null) ? (that.fetchAppointment == null) : this.fetchAppointment.equals(that.fetchAppointment));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A separate flag is used instead of testing $hashCode for zero, because zero can be a real
      // hash value. Trace: h starts at 1, becomes 1000003 after the multiply, then is XORed with
      // the child's hash, so a null fetchAppointment yields 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (fetchAppointment == null) ? 0 : fetchAppointment.hashCode();
        // The value is stored before the volatile flag is set, so a thread that sees the flag as
        // true also sees the finished hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every map call.
       */
      final FetchAppointment.Mapper fetchAppointmentFieldMapper = new FetchAppointment.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject hands the nested JSON object to the reader below; when the field is JSON null
        // the nested mapper is not run and fetchAppointment stays null.
        final FetchAppointment fetchAppointment = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<FetchAppointment>() {
          @Override
          public FetchAppointment read(ResponseReader reader) {
            return fetchAppointmentFieldMapper.map(reader);
          }
        });
        return new Data(fetchAppointment);
      }
    }
  }

  public static class FetchAppointment {
    /**
     * Index 0 is the __typename string, read by the Mapper and written by the marshaller. It is
     * declared non-optional, so the field must be present in the reply.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Required: the constructor rejects null, so a reply object without __typename fails while
     * mapping, with a NullPointerException.
     */
    final String __typename;

    final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public FetchAppointment(String __typename, Fragments fragments) {
      // Both checks throw NullPointerException on null. The Mapper always passes a Fragments
      // object, so in practice only a missing __typename trips them.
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
          // __typename is written first, then the fragment writes its fields into the same JSON
          // object, so fragment fields sit beside __typename rather than nested under a key.
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FetchAppointment{"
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
      if (o instanceof FetchAppointment) {
        FetchAppointment that = (FetchAppointment) o;
        // No null checks are needed, since the constructor already guaranteed both fields are
        // non-null.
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
        // Trace: ((1 * 1000003) ^ typenameHash) * 1000003 ^ fragmentsHash. Multiplying between the
        // XORs makes the result depend on field order.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<FetchAppointment> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public FetchAppointment map(ResponseReader reader) {
        // __typename is read first, then the same reader is handed to the Fragments mapper,
        // because the fragment's fields live in this same JSON object and need no separate
        // readObject call.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new FetchAppointment(__typename, fragments);
      }
    }

    /**
     * Holds the AppointmentFragment view of the same response object. The full appointment fields
     * are reached through fragments().appointmentFragment().
     */
    public static class Fragments {
      final AppointmentFragment appointmentFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(AppointmentFragment appointmentFragment) {
        this.appointmentFragment = Utils.checkNotNull(appointmentFragment, "appointmentFragment == null");
      }

      public AppointmentFragment appointmentFragment() {
        return this.appointmentFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the object being written, matching
            // how readFragment read them.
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
          return this.appointmentFragment.equals(that.appointmentFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= appointmentFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment entry keyed on __typename with no conditions, so AppointmentFragment is read
         * on every map call.
         */
        static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};

        final AppointmentFragment.Mapper appointmentFragmentFieldMapper = new AppointmentFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The same reader is passed down, so AppointmentFragment.Mapper reads its fields from
          // the current object. Its result goes into the Fragments constructor, which rejects
          // null.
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

  public static final class Builder {
    /**
     * Starts absent, so build() without calling either setter omits the apptId variable entirely.
     */
    private Input<String> apptId = Input.absent();

    Builder() {
    }

    public Builder apptId(String apptId) {
      // fromNullable makes the input defined in both cases. A string is sent as given, and null is
      // sent as an explicit JSON null, unlike the absent default.
      this.apptId = Input.fromNullable(apptId);
      return this;
    }

    public Builder apptIdInput(Input<String> apptId) {
      // Takes a ready-made Input, including Input.absent() to return to omitting the variable. A
      // null wrapper is rejected with NullPointerException.
      this.apptId = Utils.checkNotNull(apptId, "apptId == null");
      return this;
    }

    public FetchUnenforcedAppointmentMutation build() {
      // Can be called more than once; each call makes a new mutation holding the builder's current
      // Input.
      return new FetchUnenforcedAppointmentMutation(apptId);
    }
  }
}
