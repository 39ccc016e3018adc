/*
 * Builds one GraphQL read that asks a server for a page of enforced ongoing appointments, and
 * turns the JSON answer into a tree of objects with final fields. Callers give paging, filter,
 * search, sort and fetch-field arguments through Builder or the constructor; these go into
 * Variables, which exposes them as a map and writes them into the request, sending each optional
 * argument only when it is defined. parse hands the response to Data.Mapper, which descends
 * through EnforcedOngoingAppointments, Edge and Appointment, and passes each appointment's fields
 * to AppointmentShortFileFragment's mapper. Every response class caches its toString and hashCode
 * after first use, and its marshaller writes the tree back in the same field order.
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

/**
 * Data serves as both the raw and the wrapped result type of the Query, because wrapData returns
 * its argument unchanged.
 */
@SuppressWarnings("all")
public final class GetEnforcedOngoingAppointmentsQuery implements Query<GetEnforcedOngoingAppointmentsQuery.Data, GetEnforcedOngoingAppointmentsQuery.Data, GetEnforcedOngoingAppointmentsQuery.Variables> {
  /**
   * Fixed identifier that operationId() returns as is; nothing computes it from QUERY_DOCUMENT at
   * run time, so editing the document text does not change it.
   */
  public static final String OPERATION_ID = "000846e520cc9b8ea042922057d45bb887d4311fbe2246d32299ea1c66425196";

  /**
   * Holds the query plus every fragment it reaches, directly or through other fragments, and is
   * minified once at class load. SubjectFragment and UserFragment are each spread from several
   * places but defined only once, as GraphQL requires. The variable names $page, $perPage, $appF,
   * $search, $srt and $fetchFieldsType must match the keys that Variables writes. The top-level
   * selection must also match Data.$responseFields and the fragment field lists that
   * AppointmentShortFileFragment's mapper reads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetEnforcedOngoingAppointments($page: Int!, $perPage: Int!, $appF: AppointmentFilters, $search: String, $srt: AppointmentSortItem, $fetchFieldsType: AppointmentListFetchFields) {\n"
        + "  enforcedOngoingAppointments(page: $page, perPage: $perPage, filters: $appF, textSearch: $search, sort: $srt, fetchFields: $fetchFieldsType) {\n"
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
        + "}");

  /**
   * Reports the same operation name that QUERY_DOCUMENT declares after the query keyword.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetEnforcedOngoingAppointments";
    }
  };

  /**
   * Set once in the constructor and never reassigned, so variables() returns the same instance on
   * every call.
   */
  private final GetEnforcedOngoingAppointmentsQuery.Variables variables;

  /**
   * page and perPage are primitives, so they are always sent. Each of the other four arguments
   * must be a non-null Input wrapper. The wrapper may be Input.absent(), which leaves the argument
   * out of the request, or it may hold a null value, which is sent as an explicit null.
   */
  public GetEnforcedOngoingAppointmentsQuery(int page, int perPage, Input<AppointmentFilters> appF,
      Input<String> search, Input<AppointmentSortItem> srt,
      Input<AppointmentListFetchFields> fetchFieldsType) {
    // These checks throw before Variables is built, so Variables can read .defined on every Input
    // without guarding against null.
    Utils.checkNotNull(appF, "appF == null");
    Utils.checkNotNull(search, "search == null");
    Utils.checkNotNull(srt, "srt == null");
    Utils.checkNotNull(fetchFieldsType, "fetchFieldsType == null");
    // Variables fills its value map right away in its constructor, so the argument set is fixed
    // from this point on.
    variables = new GetEnforcedOngoingAppointmentsQuery.Variables(page, perPage, appF, search, srt, fetchFieldsType);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetEnforcedOngoingAppointmentsQuery.Data wrapData(GetEnforcedOngoingAppointmentsQuery.Data data) {
    return data;
  }

  @Override
  public GetEnforcedOngoingAppointmentsQuery.Variables variables() {
    return variables;
  }

  /**
   * Creates a fresh mapper on each call; that mapper builds its own chain of child mappers as
   * fields, down to AppointmentShortFileFragment.Mapper.
   */
  @Override
  public ResponseFieldMapper<GetEnforcedOngoingAppointmentsQuery.Data> responseFieldMapper() {
    return new GetEnforcedOngoingAppointmentsQuery.Data.Mapper();
  }

  /**
   * A Builder that has no setters called yields page 0, perPage 0 and all four optional arguments
   * absent.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * SimpleOperationResponseParser reads the JSON from the source and builds Data through
   * responseFieldMapper(). It wraps the result in a Response, using the given adapters for scalar
   * values.
   */
  @Override
  public Response<GetEnforcedOngoingAppointmentsQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the bytes into a new okio Buffer, so the BufferedSource overload does the actual
   * parsing.
   */
  @Override
  public Response<GetEnforcedOngoingAppointmentsQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Uses the library's default scalar adapters when the caller supplies none.
   */
  @Override
  public Response<GetEnforcedOngoingAppointmentsQuery.Data> parse(final BufferedSource source) throws
      IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Same as the ByteString overload above, with the default scalar adapters.
   */
  @Override
  public Response<GetEnforcedOngoingAppointmentsQuery.Data> parse(final ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The fixed flags map, by the parameter names of the three-argument overload, to
   * autoPersistQueries false and withQueryDocument true. The body therefore carries the full
   * QUERY_DOCUMENT text.
   */
  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Same flags as the overload above, but with the default scalar adapters.
   */
  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Lets the caller choose both flags; for example, passing withQueryDocument false asks the
   * composer to leave the document text out.
   */
  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Mutable and unsynchronised, so use it from one thread. Each setter returns this for chaining.
   * Each build() makes a new query from the values set so far, so one Builder can produce several
   * queries.
   */
  public static final class Builder {
    /**
     * Defaults to 0 when page() is never called; build() does not check this value.
     */
    private int page;

    /**
     * Defaults to 0 when perPage() is never called, and build() passes it on without any range
     * check.
     */
    private int perPage;

    /**
     * Starts absent, so the filters argument is omitted from the request unless a setter defines
     * it.
     */
    private Input<AppointmentFilters> appF = Input.absent();

    private Input<String> search = Input.absent();

    private Input<AppointmentSortItem> srt = Input.absent();

    private Input<AppointmentListFetchFields> fetchFieldsType = Input.absent();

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
     * therefore sends an explicit null for filters rather than omitting it.
     */
    public Builder appF(AppointmentFilters appF) {
      this.appF = Input.fromNullable(appF);
      return this;
    }

    /**
     * A null string here becomes a defined null, so the request carries search with a null value.
     */
    public Builder search(String search) {
      this.search = Input.fromNullable(search);
      return this;
    }

    /**
     * Same rule as appF: a null sort item is still marked defined and is sent as null.
     */
    public Builder srt(AppointmentSortItem srt) {
      this.srt = Input.fromNullable(srt);
      return this;
    }

    /**
     * A null enum is marked defined, and the marshaller writes it as a null string.
     */
    public Builder fetchFieldsType(AppointmentListFetchFields fetchFieldsType) {
      this.fetchFieldsType = Input.fromNullable(fetchFieldsType);
      return this;
    }

    /**
     * Sets the input appF.
     */
    public Builder appFInput(Input<AppointmentFilters> appF) {
      // Rejects a null wrapper at once. Among the builder methods, this is the only way to set
      // appF back to Input.absent() after appF() has defined it.
      this.appF = Utils.checkNotNull(appF, "appF == null");
      return this;
    }

    /**
     * Sets the input search.
     */
    public Builder searchInput(Input<String> search) {
      // Same null check as appFInput; pass Input.absent() here to drop a search set earlier.
      this.search = Utils.checkNotNull(search, "search == null");
      return this;
    }

    /**
     * Sets the input srt.
     */
    public Builder srtInput(Input<AppointmentSortItem> srt) {
      // Same null check as appFInput; pass Input.absent() here to drop a sort set earlier.
      this.srt = Utils.checkNotNull(srt, "srt == null");
      return this;
    }

    /**
     * Sets the input fetchFieldsType.
     */
    public Builder fetchFieldsTypeInput(Input<AppointmentListFetchFields> fetchFieldsType) {
      // Same null check as appFInput; pass Input.absent() here to drop a fetch-field choice set
      // earlier.
      this.fetchFieldsType = Utils.checkNotNull(fetchFieldsType, "fetchFieldsType == null");
      return this;
    }

    public GetEnforcedOngoingAppointmentsQuery build() {
      // None of the four Input fields can be null at this point. They start as absent and are
      // changed only through fromNullable or a null-checked setter, so the constructor's checks
      // always pass for builder-made queries.
      return new GetEnforcedOngoingAppointmentsQuery(page, perPage, appF, search, srt, fetchFieldsType);
    }
  }

  /**
   * Keeps the six argument values as given and also a map that holds only the arguments to send.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion order is page, perPage, then any defined optionals in declaration order. The keys
     * are the GraphQL variable names, not the server argument names (filters, textSearch, sort,
     * fetchFields).
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final int page;

    private final int perPage;

    private final Input<AppointmentFilters> appF;

    private final Input<String> search;

    private final Input<AppointmentSortItem> srt;

    private final Input<AppointmentListFetchFields> fetchFieldsType;

    Variables(int page, int perPage, Input<AppointmentFilters> appF, Input<String> search,
        Input<AppointmentSortItem> srt, Input<AppointmentListFetchFields> fetchFieldsType) {
      this.page = page;
      this.perPage = perPage;
      this.appF = appF;
      this.search = search;
      this.srt = srt;
      this.fetchFieldsType = fetchFieldsType;
      // Always present; the int values are boxed to Integer in the map.
      valueMap.put("page", page);
      valueMap.put("perPage", perPage);
      // Only defined inputs are added. For example, page(2).perPage(20).search("flu") gives the
      // map {page=2, perPage=20, search=flu}, with the other three keys missing entirely. A key
      // can still map to null when its Input is defined but holds null.
      if (appF.defined) {
        valueMap.put("appF", appF.value);
      }
      if (search.defined) {
        valueMap.put("search", search.value);
      }
      if (srt.defined) {
        valueMap.put("srt", srt.value);
      }
      if (fetchFieldsType.defined) {
        valueMap.put("fetchFieldsType", fetchFieldsType.value);
      }
    }

    public int page() {
      return page;
    }

    public int perPage() {
      return perPage;
    }

    public Input<AppointmentFilters> appF() {
      return appF;
    }

    public Input<String> search() {
      return search;
    }

    public Input<AppointmentSortItem> srt() {
      return srt;
    }

    public Input<AppointmentListFetchFields> fetchFieldsType() {
      return fetchFieldsType;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the internal map. No code changes that map after the
      // constructor, so the view's contents stay fixed.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Applies the same skip rule as the value map: an argument that is absent is not written at
      // all, while one that is defined but null is written as null.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Both paging values are always written as plain ints.
          writer.writeInt("page", page);
          writer.writeInt("perPage", perPage);
          if (appF.defined) {
            // The filter is an input object, so its own marshaller writes its fields; a defined
            // null is written as a null object.
            writer.writeObject("appF", appF.value != null ? appF.value.marshaller() : null);
          }
          if (search.defined) {
            // The search text is written as it is, including a defined null.
            writer.writeString("search", search.value);
          }
          if (srt.defined) {
            // The sort item is an input object and follows the same pattern as appF.
            writer.writeObject("srt", srt.value != null ? srt.value.marshaller() : null);
          }
          if (fetchFieldsType.defined) {
            // The enum goes out as its rawValue() string, so the raw text the server expects is
            // what gets sent.
            writer.writeString("fetchFieldsType", fetchFieldsType.value != null ? fetchFieldsType.value.rawValue() : null);
          }
        }
      };
    }
  }

  /**
   * Root of the parsed response; it holds the single top-level field of the query.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes enforcedOngoingAppointments as a non-optional object. Its argument map links each
     * server argument name to the variable that supplies it, for example filters to appF and
     * textSearch to search. Both the mapper and the marshaller below use entry 0, so adding fields
     * here means updating both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("enforcedOngoingAppointments", "enforcedOngoingAppointments", new UnmodifiableMapBuilder<String, Object>(6)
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

    /**
     * Never null, because the constructor checks it.
     */
    final EnforcedOngoingAppointments enforcedOngoingAppointments;

    /**
     * Computed on the first toString() call. volatile makes the finished string visible to other
     * threads; if two threads race, both build the same text.
     */
    private transient volatile String $toString;

    /**
     * Stays 0 until $hashCodeMemoized is set, so the flag, not this value, decides whether the
     * cache is valid.
     */
    private transient volatile int $hashCode;

    /**
     * A separate flag lets a real hash of 0 still be cached. hashCode() writes $hashCode before
     * setting this flag, so any thread that sees true also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(EnforcedOngoingAppointments enforcedOngoingAppointments) {
      // Matches the non-optional response field: if the server answers with null here, this throws
      // a NullPointerException instead of building a Data with a missing field.
      this.enforcedOngoingAppointments = Utils.checkNotNull(enforcedOngoingAppointments, "enforcedOngoingAppointments == null");
    }

    public EnforcedOngoingAppointments enforcedOngoingAppointments() {
      return this.enforcedOngoingAppointments;
    }

    /**
     * Writes the tree back under the same descriptor that the mapper reads, with the child's
     * marshaller producing the nested object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], enforcedOngoingAppointments.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // The cached string reflects the child's toString at first call; it stays correct because
      // every field in the tree is final.
      if ($toString == null) {
        $toString = "Data{"
          + "enforcedOngoingAppointments=" + enforcedOngoingAppointments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // Data is not final, so the instanceof check lets a subclass instance compare equal to a
      // Data with the same field.
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.enforcedOngoingAppointments.equals(that.enforcedOngoingAppointments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Seeds with 1000003 and XORs in the child's hash. For example, a child hash of 5 gives
        // 1000003 ^ 5 = 1000006.
        int h = 1000003;
        h ^= enforcedOngoingAppointments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One child mapper is created per Data.Mapper and reused on every map call.
       */
      final EnforcedOngoingAppointments.Mapper enforcedOngoingAppointmentsFieldMapper = new EnforcedOngoingAppointments.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject gives the callback a reader positioned inside the JSON object for this field,
        // and the callback delegates to the child mapper.
        final EnforcedOngoingAppointments enforcedOngoingAppointments = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<EnforcedOngoingAppointments>() {
          @Override
          public EnforcedOngoingAppointments read(ResponseReader reader) {
            return enforcedOngoingAppointmentsFieldMapper.map(reader);
          }
        });
        // A null object from the reader reaches the Data constructor, whose null check then
        // throws.
        return new Data(enforcedOngoingAppointments);
      }
    }
  }

  /**
   * The result of list query
   */
  public static class EnforcedOngoingAppointments {
    /**
     * Position matters, because the mapper and marshaller address entries by index 0, 1 and 2.
     * Only __typename is non-optional; edges and totalCount are marked optional and may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("edges", "edges", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<Edge> edges;

    final Integer totalCount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; edges and totalCount are kept as null when the server sends null
     * for them.
     */
    public EnforcedOngoingAppointments(String __typename, List<Edge> edges, Integer totalCount) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.edges = edges;
      this.totalCount = totalCount;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Edge> edges() {
      return this.edges;
    }

    public Integer totalCount() {
      return this.totalCount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The raw List is cast back to List<Edge> before each item writes itself through its own
          // marshaller.
          writer.writeList($responseFields[1], edges, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Edge item : (List<Edge>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          // totalCount is an Integer and may be null; it is written through the optional int
          // field.
          writer.writeInt($responseFields[2], totalCount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "EnforcedOngoingAppointments{"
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
      if (o instanceof EnforcedOngoingAppointments) {
        EnforcedOngoingAppointments that = (EnforcedOngoingAppointments) o;
        // edges and totalCount are compared in a null-aware way, so two instances that both lack a
        // list still compare equal.
        return this.__typename.equals(that.__typename)
         && (this.edges == null ? that.edges == null : this.edges.equals(that.edges))
         && (this.totalCount == null ? that.totalCount == null : this.totalCount.equals(that.totalCount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Multiplies by 1000003 before each XOR, and int overflow simply wraps. With edges and
        // totalCount both null, the result is ((1000003 ^ typenameHash) * 1000003) * 1000003.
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
     * Reads the fields in the same order as $responseFields and reuses one Edge mapper for every
     * list item.
     */
    public static final class Mapper implements ResponseFieldMapper<EnforcedOngoingAppointments> {
      final Edge.Mapper edgeFieldMapper = new Edge.Mapper();

      @Override
      public EnforcedOngoingAppointments map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list item is read as a nested object by the shared Edge mapper; a null list from
        // the reader leaves edges null.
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
        // readInt returns an Integer, so a missing or null count stays null rather than becoming
        // 0.
        final Integer totalCount = reader.readInt($responseFields[2]);
        return new EnforcedOngoingAppointments(__typename, edges, totalCount);
      }
    }
  }

  /**
   * One entry of the edges list, wrapping an optional appointment.
   */
  public static class Edge {
    /**
     * __typename is required here, but appointment is optional, so an edge may carry no
     * appointment.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("appointment", "appointment", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Appointment appointment;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked, so an Edge with a null appointment is valid.
     */
    public Edge(String __typename, Appointment appointment) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.appointment = appointment;
    }

    public String __typename() {
      return this.__typename;
    }

    public Appointment appointment() {
      return this.appointment;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null appointment is written as an explicit null object rather than being skipped.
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
        // A null appointment contributes 0, which matches the null-aware comparison in equals.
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
        // A null appointment from the reader passes straight into the constructor, which accepts
        // it.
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
   * Holds an appointment's __typename, and under fragments all the fields that the
   * AppointmentShortFileFragment spread selects.
   */
  public static class Appointment {
    /**
     * The mapper and marshaller in this class use entry 0; the fragment's own fields are read from
     * the same reader by Fragments.Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Required: the constructor rejects null, so every Appointment carries its fragment data.
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment writes into the same writer right after __typename, so its fields land in
          // the same JSON object instead of a nested one.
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
        // __typename is read first, and then the same reader is passed on unchanged, because the
        // fragment's fields sit beside __typename in one JSON object.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Appointment(__typename, fragments);
      }
    }

    /**
     * Groups the fragment data spread into the appointment selection; here that is only
     * AppointmentShortFileFragment.
     */
    public static class Fragments {
      final AppointmentShortFileFragment appointmentShortFileFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(AppointmentShortFileFragment appointmentShortFileFragment) {
        // Rejects null, so a reader that yields no fragment makes building the Appointment fail.
        this.appointmentShortFileFragment = Utils.checkNotNull(appointmentShortFileFragment, "appointmentShortFileFragment == null");
      }

      public AppointmentShortFileFragment appointmentShortFileFragment() {
        return this.appointmentShortFileFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's marshalled fields into the enclosing object.
            final ResponseFieldMarshaller $fieldMarshaller = appointmentShortFileFragment.marshaller();
            writer.writeFragment($fieldMarshaller);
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
         * A fragment descriptor keyed on __typename, with an empty list of conditions attached.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AppointmentShortFileFragment.Mapper appointmentShortFileFragmentFieldMapper = new AppointmentShortFileFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment runs the callback against the current object's reader, so the fragment
          // mapper sees the appointment's fields directly.
          final AppointmentShortFileFragment appointmentShortFileFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AppointmentShortFileFragment>() {
            @Override
            public AppointmentShortFileFragment read(ResponseReader reader) {
              // Reads every field that AppointmentShortFileFragment selects in QUERY_DOCUMENT,
              // including its nested fragments.
              return appointmentShortFileFragmentFieldMapper.map(reader);
            }
          });
          // A null result from readFragment makes this constructor throw, so parsing that
          // appointment fails.
          return new Fragments(appointmentShortFileFragment);
        }
      }
    }
  }
}
