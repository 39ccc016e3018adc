/*
 * Describes one paginated GraphQL query for a patient's appointments and turns its JSON response
 * into immutable Java objects. Callers build an instance through Builder or the constructor, which
 * wraps the arguments in Variables. The Apollo runtime then sends QUERY_DOCUMENT with those
 * variables through composeRequestBody. The response is parsed back through Data.Mapper, which
 * walks PatientAppointments, then each Edge, then Appointment, and finally its Fragments holder
 * for AppointmentShortFileFragment. Each result class reads its fields in the order of its
 * $responseFields array, checks required fields for null, and caches its toString and hashCode
 * once computed.
 */
package com.elravia.telemed.apollo;

import com.apollographql.apollo.api.Input;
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
import com.elravia.telemed.apollo.fragment.AppointmentShortFileFragment;
import com.elravia.telemed.apollo.type.AppointmentFilters;
import com.elravia.telemed.apollo.type.AppointmentListFetchFields;
import com.elravia.telemed.apollo.type.AppointmentSortItem;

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
 * Holds the operation's fixed text, name and id plus one Variables instance. The same Data type
 * serves as both the raw and the wrapped result, so wrapData has nothing to convert.
 */
public final class GetPatientAppointmentsQuery implements Query<GetPatientAppointmentsQuery.Data, GetPatientAppointmentsQuery.Data, GetPatientAppointmentsQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(). OperationRequestBodyComposer can send it in place
   * of, or alongside, the document text when persisted-query mode is requested.
   */
  public static final String OPERATION_ID = "4287c7ee32227ad6a54a3fd89909d3f5712adc37e808c00f28be5d5b35496002";

  /**
   * Minified once at class load. It holds the query plus every fragment it reaches, directly or
   * through other fragments, because the server needs each referenced fragment defined in the same
   * document. Each selection asks for __typename, which the mappers below read as a required
   * string at every object level.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetPatientAppointments($page: Int!, $perPage: Int!, $appF: AppointmentFilters, $search: String, $srt: AppointmentSortItem, $fetchFieldsType: AppointmentListFetchFields) {\n"
        + "  patientAppointments(page: $page, perPage: $perPage, filters: $appF, textSearch: $search, sort: $srt, fetchFields: $fetchFieldsType) {\n"
        + "    __typename\n"
        + "    edges {\n"
        + "      __typename\n"
        + "      appointment {\n"
        + "        __typename\n"
        + "        ...AppointmentShortFileFragment\n"
        + "      }\n"
        + "    }\n"
        + "    totalCount\n"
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
   * Returns the same name as the query's own label in QUERY_DOCUMENT. One shared instance is
   * returned from name() for every query object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetPatientAppointments";
    }
  };

  /**
   * Built once in the constructor and never replaced, so the request body always reflects the
   * arguments given at construction.
   */
  private final GetPatientAppointmentsQuery.Variables variables;

  /**
   * page and perPage are primitives and are always sent. The other four must be Input wrappers
   * that are not themselves null; an absent Input leaves that variable out of the request, while a
   * defined Input holding null sends an explicit null.
   */
  public GetPatientAppointmentsQuery(int page, int perPage, @NotNull Input<AppointmentFilters> appF,
      @NotNull Input<String> search, @NotNull Input<AppointmentSortItem> srt,
      @NotNull Input<AppointmentListFetchFields> fetchFieldsType) {
    Utils.checkNotNull(appF, "appF == null");
    Utils.checkNotNull(search, "search == null");
    Utils.checkNotNull(srt, "srt == null");
    Utils.checkNotNull(fetchFieldsType, "fetchFieldsType == null");
    // Checks run before Variables is built, so a null wrapper fails with a NullPointerException
    // naming the argument, and no half-filled Variables is created.
    variables = new GetPatientAppointmentsQuery.Variables(page, perPage, appF, search, srt, fetchFieldsType);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetPatientAppointmentsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetPatientAppointmentsQuery.Data> responseFieldMapper() {
    // Returns a fresh Mapper, and with it fresh nested mappers, on every call. No mapper state is
    // shared between parses.
    return new GetPatientAppointmentsQuery.Data.Mapper();
  }

  /**
   * Preferred entry point. Builder starts every optional variable as absent, so only the setters
   * that are called affect the request.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @SuppressWarnings("TypeParameterExplicitlyExtendsObject")
  @Override
  public Response<GetPatientAppointmentsQuery.Data> parse(
      @NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // All four parse overloads end here. The response parser reads the JSON from source and uses
    // this query's responseFieldMapper to build Data, with scalarTypeAdapters converting custom
    // scalars.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @SuppressWarnings("TypeParameterExplicitlyExtendsObject")
  @Override
  public Response<GetPatientAppointmentsQuery.Data> parse(
      @NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an Okio Buffer, which is a BufferedSource, and delegates to the
    // overload above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @SuppressWarnings("TypeParameterExplicitlyExtendsObject")
  @Override
  public Response<GetPatientAppointmentsQuery.Data> parse(
      @NotNull final BufferedSource source) throws IOException {
    // Same as the two-argument form, using the library's default scalar adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @SuppressWarnings("TypeParameterExplicitlyExtendsObject")
  @Override
  public Response<GetPatientAppointmentsQuery.Data> parse(
      @NotNull final ByteString byteString) throws IOException {
    // Byte-string path with default adapters: ByteString to Buffer, then to the shared parser.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // Uses the fixed settings of no persisted-query id and the full document text, so the body
    // carries QUERY_DOCUMENT plus the variables JSON.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @NotNull
  public ByteString composeRequestBody() {
    // Same body as the overload above, built with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
                                       @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose the persisted-query flags. With autoPersistQueries true and
    // withQueryDocument false, the body can carry the operation id without the long document text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @NotNull
  @Override
    public GetPatientAppointmentsQuery.Data wrapData(@NotNull final GetPatientAppointmentsQuery.Data data) {
    // Returns its argument unchanged, because the query's result type and its data type are the
    // same class.
    return data;
  }

  /**
   * Mutable, single-use collector of query arguments. Nothing is validated until build() passes
   * the values to the query constructor.
   */
  public static final class Builder {
    /**
     * Stays 0 if page(int) is never called, and the query is then built with page 0; perPage
     * behaves the same way.
     */
    private int page;

    private int perPage;

    /**
     * Absent means the variable is left out of both valueMap and the marshalled JSON, unlike a
     * defined null.
     */
    private @NotNull Input<AppointmentFilters> appF = Input.absent();

    private @NotNull Input<String> search = Input.absent();

    private @NotNull Input<AppointmentSortItem> srt = Input.absent();

    private @NotNull Input<AppointmentListFetchFields> fetchFieldsType = Input.absent();

    Builder() {
    }

    public Builder page(int page) {
      this.page = page;
      return this;
    }

    public Builder perPage(int perPage) {
      this.perPage = perPage;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null. Calling appF(null)
     * therefore sends "appF": null rather than omitting it; use appFInput(Input.absent()) to omit
     * it again. search, srt and fetchFieldsType behave the same way.
     */
    public Builder appF(@Nullable AppointmentFilters appF) {
      this.appF = Input.fromNullable(appF);
      return this;
    }

    public Builder search(@Nullable String search) {
      this.search = Input.fromNullable(search);
      return this;
    }

    public Builder srt(@Nullable AppointmentSortItem srt) {
      this.srt = Input.fromNullable(srt);
      return this;
    }

    public Builder fetchFieldsType(@Nullable AppointmentListFetchFields fetchFieldsType) {
      this.fetchFieldsType = Input.fromNullable(fetchFieldsType);
      return this;
    }

    /**
     * Takes a ready-made Input so callers control defined versus absent directly. A null wrapper
     * is rejected at once instead of at build().
     */
    public Builder appFInput(@NotNull Input<AppointmentFilters> appF) {
      this.appF = Utils.checkNotNull(appF, "appF == null");
      return this;
    }

    public Builder searchInput(@NotNull Input<String> search) {
      this.search = Utils.checkNotNull(search, "search == null");
      return this;
    }

    public Builder srtInput(@NotNull Input<AppointmentSortItem> srt) {
      this.srt = Utils.checkNotNull(srt, "srt == null");
      return this;
    }

    public Builder fetchFieldsTypeInput(@NotNull Input<AppointmentListFetchFields> fetchFieldsType) {
      this.fetchFieldsType = Utils.checkNotNull(fetchFieldsType, "fetchFieldsType == null");
      return this;
    }

    /**
     * Can be called more than once. Each call creates a new query from the builder's current
     * values, and later setter calls do not affect queries already built.
     */
    public GetPatientAppointmentsQuery build() {
      return new GetPatientAppointmentsQuery(page, perPage, appF, search, srt, fetchFieldsType);
    }
  }

  /**
   * Immutable snapshot of the six arguments, exposed both as a name-to-value map and as a
   * marshaller that writes the variables JSON.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion order page, perPage, appF, search, srt, fetchFieldsType is kept by LinkedHashMap,
     * so valueMap() lists entries in that order. The field is transient and is rebuilt only by the
     * constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final int page;

    private final int perPage;

    private final @NotNull Input<AppointmentFilters> appF;

    private final @NotNull Input<String> search;

    private final @NotNull Input<AppointmentSortItem> srt;

    private final @NotNull Input<AppointmentListFetchFields> fetchFieldsType;

    Variables(int page, int perPage, @NotNull Input<AppointmentFilters> appF,
        @NotNull Input<String> search, @NotNull Input<AppointmentSortItem> srt,
        @NotNull Input<AppointmentListFetchFields> fetchFieldsType) {
      this.page = page;
      this.perPage = perPage;
      this.appF = appF;
      this.search = search;
      this.srt = srt;
      this.fetchFieldsType = fetchFieldsType;
      // The two pagination ints are stored unconditionally because they are non-null in the
      // document's signature.
      this.valueMap.put("page", page);
      this.valueMap.put("perPage", perPage);
      // Only defined inputs become map entries. Example: with appF absent and search defined as
      // "abc", the map has keys page, perPage and search, and no appF key.
      if (appF.defined) {
        this.valueMap.put("appF", appF.value);
      }
      if (search.defined) {
        this.valueMap.put("search", search.value);
      }
      if (srt.defined) {
        this.valueMap.put("srt", srt.value);
      }
      if (fetchFieldsType.defined) {
        this.valueMap.put("fetchFieldsType", fetchFieldsType.value);
      }
    }

    public int page() {
      return page;
    }

    public int perPage() {
      return perPage;
    }

    public @NotNull Input<AppointmentFilters> appF() {
      return appF;
    }

    public @NotNull Input<String> search() {
      return search;
    }

    public @NotNull Input<AppointmentSortItem> srt() {
      return srt;
    }

    public @NotNull Input<AppointmentListFetchFields> fetchFieldsType() {
      return fetchFieldsType;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the internal map. Callers cannot add or remove variables, but the view
      // still reflects the same entries.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Builds a new marshaller on each call that reads the final fields, so repeated calls write
      // identical variables JSON.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written first and always present, matching the required Int! declarations of page and
          // perPage in QUERY_DOCUMENT.
          writer.writeInt("page", page);
          writer.writeInt("perPage", perPage);
          if (appF.defined) {
            // Input object types write themselves through their own marshaller. A defined null
            // writes a JSON null instead of skipping the key.
            writer.writeObject("appF", appF.value != null ? appF.value.marshaller() : null);
          }
          if (search.defined) {
            writer.writeString("search", search.value);
          }
          if (srt.defined) {
            writer.writeObject("srt", srt.value != null ? srt.value.marshaller() : null);
          }
          if (fetchFieldsType.defined) {
            // The enum is sent as its rawValue string, the GraphQL enum name, rather than the Java
            // constant name; a defined null is sent as null.
            writer.writeString("fetchFieldsType", fetchFieldsType.value != null ? fetchFieldsType.value.rawValue() : null);
          }
        }
      };
    }
  }

  /**
   * Root of the response, holding the single required patientAppointments object read from the
   * JSON data.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes patientAppointments as required (the false flag). Its argument map links each
     * server argument to the variable that supplies it, for example textSearch to search and
     * filters to appF, using the names declared in QUERY_DOCUMENT.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("patientAppointments", "patientAppointments", new UnmodifiableMapBuilder<String, Object>(6)
        .put("page", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "page")
        .build())
        .put("perPage", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "perPage")
        .build())
        .put("filters", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "appF")
        .build())
        .put("textSearch", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "search")
        .build())
        .put("sort", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "srt")
        .build())
        .put("fetchFields", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "fetchFieldsType")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull PatientAppointments patientAppointments;

    /**
     * Cache slots for toString and hashCode. They are transient so they are not serialized, and
     * volatile so a value written by one thread is seen by others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@NotNull PatientAppointments patientAppointments) {
      // A missing patientAppointments in the response makes mapping fail here with a
      // NullPointerException, not later at use.
      this.patientAppointments = Utils.checkNotNull(patientAppointments, "patientAppointments == null");
    }

    public @NotNull PatientAppointments patientAppointments() {
      return this.patientAppointments;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the object under the same field descriptor used for reading, so writing then
          // reading Data gives back an equal object.
          writer.writeObject($responseFields[0], patientAppointments.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call and reused, which is sound because every field it prints is final.
      if ($toString == null) {
        $toString = "Data{"
          + "patientAppointments=" + patientAppointments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // Identity check short-circuits. Otherwise equality rests only on the one child object, so
      // two Data values built from the same JSON compare equal.
      if (o == this) {
        return true;
      }
      if (o instanceof GetPatientAppointmentsQuery.Data) {
        GetPatientAppointmentsQuery.Data that = (GetPatientAppointmentsQuery.Data) o;
        return this.patientAppointments.equals(that.patientAppointments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed on first call. Example: h = 1 * 1000003 = 1000003, then 1000003 XOR the child's
      // hash; if the child's hash were 0 the result would stay 1000003. The value is stored before
      // the flag is set, so a thread that sees the flag true also sees the value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= patientAppointments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Entry mapper returned by responseFieldMapper(). It keeps one child mapper instance and
     * reuses it for the nested read.
     */
    public static final class Mapper implements ResponseFieldMapper<GetPatientAppointmentsQuery.Data> {
      final PatientAppointments.Mapper patientAppointmentsFieldMapper = new PatientAppointments.Mapper();

      @Override
      public GetPatientAppointmentsQuery.Data map(ResponseReader reader) {
        // The reader moves into the patientAppointments JSON object and hands that nested reader
        // to the child mapper; a null result fails the Data constructor's null check.
        final PatientAppointments patientAppointments = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<PatientAppointments>() {
          @Override
          public PatientAppointments read(ResponseReader reader) {
            return patientAppointmentsFieldMapper.map(reader);
          }
        });
        return new GetPatientAppointmentsQuery.Data(patientAppointments);
      }
    }
  }

  /**
   * The paginated result: the current page's edges plus totalCount. Both may be null when the
   * server omits or nulls them.
   */
  public static class PatientAppointments {
    /**
     * Read and written in this order; the flags mark __typename as required and edges and
     * totalCount as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("edges", "edges", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable List<Edge> edges;

    final @Nullable Integer totalCount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. edges and totalCount are stored as given, including null, and
     * the edges list is kept as the same reference, not copied.
     */
    public PatientAppointments(@NotNull String __typename, @Nullable List<Edge> edges,
        @Nullable Integer totalCount) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.edges = edges;
      this.totalCount = totalCount;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable List<Edge> edges() {
      return this.edges;
    }

    public @Nullable Integer totalCount() {
      return this.totalCount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // For each edge the list writer calls that edge's own marshaller, so every nested
          // Appointment and its fragment is written recursively. A null edges list is passed
          // through to writeList unchanged.
          writer.writeList($responseFields[1], edges, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Edge item : (List<Edge>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          // A null totalCount is passed through as a JSON null.
          writer.writeInt($responseFields[2], totalCount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PatientAppointments{"
          + "__typename=" + __typename + ", "
          + "edges=" + edges + ", "
          + "totalCount=" + totalCount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PatientAppointments) {
        PatientAppointments that = (PatientAppointments) o;
        // __typename is compared directly because it can never be null. The optional fields treat
        // null as equal only to null, so a missing list never equals an empty one.
        return this.__typename.equals(that.__typename)
         && (this.edges == null ? that.edges == null : this.edges.equals(that.edges))
         && (this.totalCount == null ? that.totalCount == null : this.totalCount.equals(that.totalCount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field adds one step of h = h * 1000003 XOR field hash, with int overflow wrapping,
      // and null fields add 0. Example: with edges and totalCount both null, h = ((1000003 XOR
      // typenameHash) * 1000003) * 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (edges == null) ? 0 : edges.hashCode();
        h *= 1000003;
        h ^= (totalCount == null) ? 0 : totalCount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one Edge.Mapper that is reused for every element of the list during a single map call.
     */
    public static final class Mapper implements ResponseFieldMapper<PatientAppointments> {
      final Edge.Mapper edgeFieldMapper = new Edge.Mapper();

      @Override
      public PatientAppointments map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // For each list element the item reader opens the JSON object and delegates to
        // edgeFieldMapper, so the result list follows the response's order.
        final List<Edge> edges = reader.readList($responseFields[1], new ResponseReader.ListReader<Edge>() {
          @Override
          public Edge read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Edge>() {
              @Override
              public Edge read(ResponseReader reader) {
                return edgeFieldMapper.map(reader);
              }
            });
          }
        });
        // Read last, matching the position of totalCount in $responseFields. A missing or null
        // value becomes a null Integer, not 0.
        final Integer totalCount = reader.readInt($responseFields[2]);
        return new PatientAppointments(__typename, edges, totalCount);
      }
    }
  }

  /**
   * One list entry wrapping a possibly null appointment. The query's edges/appointment nesting is
   * kept as a separate object level.
   */
  public static class Edge {
    /**
     * __typename is required; appointment is marked optional, so an edge can exist without an
     * appointment.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("appointment", "appointment", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Appointment appointment;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is null-checked; a null appointment is allowed and kept.
     */
    public Edge(@NotNull String __typename, @Nullable Appointment appointment) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.appointment = appointment;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Appointment appointment() {
      return this.appointment;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null appointment is written as a JSON null instead of calling a marshaller on it.
          writer.writeObject($responseFields[1], appointment != null ? appointment.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Edge{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof Edge) {
        Edge that = (Edge) o;
        // Appointments are compared by value, with two null appointments counted as equal.
        return this.__typename.equals(that.__typename)
         && (this.appointment == null ? that.appointment == null : this.appointment.equals(that.appointment));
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
        h ^= (appointment == null) ? 0 : appointment.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Edge> {
      final Appointment.Mapper appointmentFieldMapper = new Appointment.Mapper();

      @Override
      public Edge map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The child mapper runs only when the JSON holds an object; otherwise appointment stays
        // null.
        final Appointment appointment = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Appointment>() {
          @Override
          public Appointment read(ResponseReader reader) {
            return appointmentFieldMapper.map(reader);
          }
        });
        return new Edge(__typename, appointment);
      }
    }
  }

  /**
   * Appointment object whose data fields live in an AppointmentShortFileFragment, because the
   * query selects only __typename and that fragment at this level.
   */
  public static class Appointment {
    /**
     * Index 0 is the __typename descriptor used by both the mapper and the marshaller. The
     * fragment's own fields are described by Fragments.Mapper, not here.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both parts are required; an appointment that cannot produce its fragment fails construction.
     */
    public Appointment(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment marshaller writes into the same writer, so its fields sit beside
          // __typename in one JSON object rather than under a nested key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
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
      if (o instanceof Appointment) {
        Appointment that = (Appointment) o;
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

    public static final class Mapper implements ResponseFieldMapper<Appointment> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Appointment map(ResponseReader reader) {
        // __typename is read before the fragment, from the same JSON object.
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is passed on without moving into a child object, because the fragment's
        // fields are siblings of __typename in the appointment JSON.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Appointment(__typename, fragments);
      }
    }

    /**
     * Holder for the fragments spread into Appointment; here that is only
     * AppointmentShortFileFragment.
     */
    public static class Fragments {
      final @NotNull AppointmentShortFileFragment appointmentShortFileFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull AppointmentShortFileFragment appointmentShortFileFragment) {
        this.appointmentShortFileFragment = Utils.checkNotNull(appointmentShortFileFragment, "appointmentShortFileFragment == null");
      }

      public @NotNull AppointmentShortFileFragment appointmentShortFileFragment() {
        return this.appointmentShortFileFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets the fragment write its own fields at the enclosing object's
            // level, so nothing is nested under a fragment key.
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
          return this.appointmentShortFileFragment.equals(that.appointmentShortFileFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= appointmentShortFileFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The fragment descriptor is keyed on __typename and has no type conditions, so
         * readFragment below is not limited to particular __typename values.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AppointmentShortFileFragment.Mapper appointmentShortFileFragmentFieldMapper = new AppointmentShortFileFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The fragment mapper reads the full appointment field set from the current reader. A
          // null result fails the Fragments null check, and that failure ends the mapping of the
          // whole appointment.
          final AppointmentShortFileFragment appointmentShortFileFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AppointmentShortFileFragment>() {
            @Override
            public AppointmentShortFileFragment read(ResponseReader reader) {
              return appointmentShortFileFragmentFieldMapper.map(reader);
            }
          });
          // Wraps the single fragment; equality and hashing of Appointment then depend on the
          // fragment's own equals and hashCode.
          return new Fragments(appointmentShortFileFragment);
        }
      }
    }
  }
}
