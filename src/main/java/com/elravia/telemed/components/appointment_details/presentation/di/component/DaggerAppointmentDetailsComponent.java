/*
 * Builds the object graph for the appointment details screens with Dagger, starting from the seven
 * upstream component interfaces given to the builder. The constructor wires a chain of providers
 * that runs from database, network, session and scheduler adapters, through mappers, caches, data
 * stores and repositories, to use cases and sixteen view models keyed by class. Fragments get
 * their dependencies through the inject methods, which set fields on an existing fragment, while
 * other components read repositories, the navigator, the view-model factory and a shared LiveData
 * through the public accessors. Providers wrapped in DoubleCheck hand out one instance for the
 * life of this component, unwrapped factories build a new object on each get(), and the nested
 * adapter providers ask the upstream component again on every get().
 */
package com.elravia.telemed.components.appointment_details.presentation.di.component;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elravia.telemed.components.appointment_close.domain.interactor.CancelAppointmentUseCase;
import com.elravia.telemed.components.appointment_close.domain.interactor.CancelAppointmentUseCase_Factory;
import com.elravia.telemed.components.appointment_close.domain.interactor.CloseAppointmentUseCase;
import com.elravia.telemed.components.appointment_close.domain.interactor.CloseAppointmentUseCase_Factory;
import com.elravia.telemed.components.appointment_close.domain.interactor.FlowAppointmentClosingDataUseCase;
import com.elravia.telemed.components.appointment_close.domain.interactor.FlowAppointmentClosingDataUseCase_Factory;
import com.elravia.telemed.components.appointment_close.domain.repository.IAppointmentCloseRepository;
import com.elravia.telemed.components.appointment_close.presentation.di.compoment.AppointmentCloseComponentApi;
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCancelViewModel;
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCancelViewModel_Factory;
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCloseViewModel;
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCloseViewModel_Factory;
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentClosingDataViewModel;
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentClosingDataViewModel_Factory;
import com.elravia.telemed.components.appointment_details.data.AppointmentDetailsRepository;
import com.elravia.telemed.components.appointment_details.data.AppointmentDetailsRepository_Factory;
import com.elravia.telemed.components.appointment_details.data.cache.AppointmentDetailsArchiveCache;
import com.elravia.telemed.components.appointment_details.data.cache.AppointmentDetailsArchiveCache_Factory;
import com.elravia.telemed.components.appointment_details.data.cache.AppointmentDetailsCache;
import com.elravia.telemed.components.appointment_details.data.cache.AppointmentDetailsCache_Factory;
import com.elravia.telemed.components.appointment_details.data.cache.IAppointmentDetailsCache;
import com.elravia.telemed.components.appointment_details.data.cache.mapper.AppointmentDetailsConversationApiModelMapper_Factory;
import com.elravia.telemed.components.appointment_details.data.cache.mapper.AppointmentDetailsParticipantApiModelMapper;
import com.elravia.telemed.components.appointment_details.data.cache.mapper.AppointmentDetailsParticipantApiModelMapper_Factory;
import com.elravia.telemed.components.appointment_details.data.cache.mapper.AppointmentDetailsPermissionApiModelMapper;
import com.elravia.telemed.components.appointment_details.data.cache.mapper.AppointmentDetailsPermissionApiModelMapper_Factory;
import com.elravia.telemed.components.appointment_details.data.cache.mapper.AppointmentDetailsRelationMapper;
import com.elravia.telemed.components.appointment_details.data.cache.mapper.AppointmentDetailsRelationMapper_Factory;
import com.elravia.telemed.components.appointment_details.data.cache.mapper.AppointmentDetailsScheduleApiModelMapper_Factory;
import com.elravia.telemed.components.appointment_details.data.cache.mapper.AppointmentDetailsScheduleEntityMapper_Factory;
import com.elravia.telemed.components.appointment_details.data.cache.mapper.PrescriptionsInfoRelationMapper;
import com.elravia.telemed.components.appointment_details.data.cache.mapper.PrescriptionsInfoRelationMapper_Factory;
import com.elravia.telemed.components.appointment_details.data.cache.mapper.ServiceCardRelationMapper;
import com.elravia.telemed.components.appointment_details.data.cache.mapper.ServiceCardRelationMapper_Factory;
import com.elravia.telemed.components.appointment_details.data.cache.mapper.SummaryCardRelationMapper;
import com.elravia.telemed.components.appointment_details.data.cache.mapper.SummaryCardRelationMapper_Factory;
import com.elravia.telemed.components.appointment_details.data.mapper.AppointmentDetailsApiModelMapper;
import com.elravia.telemed.components.appointment_details.data.mapper.AppointmentDetailsApiModelMapper_Factory;
import com.elravia.telemed.components.appointment_details.data.network.AppointmentDetailsApi;
import com.elravia.telemed.components.appointment_details.data.network.AppointmentDetailsApi_Factory;
import com.elravia.telemed.components.appointment_details.data.network.IAppointmentDetailsApi;
import com.elravia.telemed.components.appointment_details.data.source.AppointmentDetailsDataStoreFactory;
import com.elravia.telemed.components.appointment_details.data.source.AppointmentDetailsDataStoreFactory_Factory;
import com.elravia.telemed.components.appointment_details.data.source.AppointmentDetailsLocalDataStore;
import com.elravia.telemed.components.appointment_details.data.source.AppointmentDetailsLocalDataStore_Factory;
import com.elravia.telemed.components.appointment_details.data.source.AppointmentDetailsRemoteDataStore;
import com.elravia.telemed.components.appointment_details.data.source.AppointmentDetailsRemoteDataStore_Factory;
import com.elravia.telemed.components.appointment_details.data.source.IAppointmentDetailsDataStore;
import com.elravia.telemed.components.appointment_details.data.source.prescriptions.IPrescriptionApi;
import com.elravia.telemed.components.appointment_details.data.source.prescriptions.PrescriptionApi;
import com.elravia.telemed.components.appointment_details.data.source.prescriptions.PrescriptionApi_Factory;
import com.elravia.telemed.components.appointment_details.data.source.summaries.ISummaryApi;
import com.elravia.telemed.components.appointment_details.domain.interactor.AssignToGroupUseCase;
import com.elravia.telemed.components.appointment_details.domain.interactor.AssignToGroupUseCase_Factory;
import com.elravia.telemed.components.appointment_details.domain.interactor.AssignToMeUseCase;
import com.elravia.telemed.components.appointment_details.domain.interactor.AssignToMeUseCase_Factory;
import com.elravia.telemed.components.appointment_details.domain.interactor.FlowAppointmentDetailsUseCase;
import com.elravia.telemed.components.appointment_details.domain.interactor.FlowAppointmentDetailsUseCase_Factory;
import com.elravia.telemed.components.appointment_details.domain.interactor.FlowCallTickTimeUseCase;
import com.elravia.telemed.components.appointment_details.domain.interactor.FlowCallTickTimeUseCase_Factory;
import com.elravia.telemed.components.appointment_details.domain.interactor.FlowDetailsContactPersonName;
import com.elravia.telemed.components.appointment_details.domain.interactor.FlowDetailsContactPersonName_Factory;
import com.elravia.telemed.components.appointment_details.domain.interactor.GetAppointmentDetailsUseCase;
import com.elravia.telemed.components.appointment_details.domain.interactor.GetAppointmentDetailsUseCase_Factory;
import com.elravia.telemed.components.appointment_details.domain.interactor.GetAppointmentStatusUseCase;
import com.elravia.telemed.components.appointment_details.domain.interactor.GetAppointmentStatusUseCase_Factory;
import com.elravia.telemed.components.appointment_details.domain.interactor.prescription.AddPrescriptionUseCase;
import com.elravia.telemed.components.appointment_details.domain.interactor.prescription.AddPrescriptionUseCase_Factory;
import com.elravia.telemed.components.appointment_details.domain.interactor.prescription.RemovePrescriptionUseCase;
import com.elravia.telemed.components.appointment_details.domain.interactor.prescription.RemovePrescriptionUseCase_Factory;
import com.elravia.telemed.components.appointment_details.domain.interactor.prescription.SetPrescriptionItemUseCase;
import com.elravia.telemed.components.appointment_details.domain.interactor.prescription.SetPrescriptionItemUseCase_Factory;
import com.elravia.telemed.components.appointment_details.domain.interactor.summary.AddSummaryUseCase;
import com.elravia.telemed.components.appointment_details.domain.interactor.summary.AddSummaryUseCase_Factory;
import com.elravia.telemed.components.appointment_details.domain.interactor.summary.DeleteDiagnosticUseCase;
import com.elravia.telemed.components.appointment_details.domain.interactor.summary.DeleteDiagnosticUseCase_Factory;
import com.elravia.telemed.components.appointment_details.domain.interactor.summary.SetDiagnosticItemUseCase;
import com.elravia.telemed.components.appointment_details.domain.interactor.summary.SetDiagnosticItemUseCase_Factory;
import com.elravia.telemed.components.appointment_details.domain.interactor.summary.SetSummaryItemUseCase;
import com.elravia.telemed.components.appointment_details.domain.interactor.summary.SetSummaryItemUseCase_Factory;
import com.elravia.telemed.components.appointment_details.domain.interactor.summary.ToggleSummaryUseCase;
import com.elravia.telemed.components.appointment_details.domain.interactor.summary.ToggleSummaryUseCase_Factory;
import com.elravia.telemed.components.appointment_details.domain.repository.IAppointmentDetailsRepository;
import com.elravia.telemed.components.appointment_details.presentation.converter.AppointmentIdDetailsApiModelConverter_Factory;
import com.elravia.telemed.components.appointment_details.presentation.converter.ParticipantDetailsConverter_Factory;
import com.elravia.telemed.components.appointment_details.presentation.converter.RegardingDetailsConverter_Factory;
import com.elravia.telemed.components.appointment_details.presentation.converter.ScheduleDetailsConverter_Factory;
import com.elravia.telemed.components.appointment_details.presentation.converter.ServiceDetailsConverter_Factory;
import com.elravia.telemed.components.appointment_details.presentation.di.module.AppointmentDetailsModule_ProvidesDetailsNavigatorFactory;
import com.elravia.telemed.components.appointment_details.presentation.di.module.AppointmentDetailsModule_ProvidesShowDetailsAfterCallLiveDataFactory;
import com.elravia.telemed.components.appointment_details.presentation.mapper.AppointmentDetailsConversationMapper_Factory;
import com.elravia.telemed.components.appointment_details.presentation.mapper.AppointmentDetailsMapper;
import com.elravia.telemed.components.appointment_details.presentation.mapper.AppointmentDetailsMapper_Factory;
import com.elravia.telemed.components.appointment_details.presentation.mapper.AppointmentDetailsParticipantMapper;
import com.elravia.telemed.components.appointment_details.presentation.mapper.AppointmentDetailsParticipantMapper_Factory;
import com.elravia.telemed.components.appointment_details.presentation.mapper.AppointmentDetailsPermissionMapper_Factory;
import com.elravia.telemed.components.appointment_details.presentation.mapper.AppointmentDetailsScheduleMapper_Factory;
import com.elravia.telemed.components.appointment_details.presentation.mapper.AppointmentDetailsServiceMapper;
import com.elravia.telemed.components.appointment_details.presentation.mapper.AppointmentDetailsServiceMapper_Factory;
import com.elravia.telemed.components.appointment_details.presentation.mapper.AppointmentDetailsUserMapper;
import com.elravia.telemed.components.appointment_details.presentation.mapper.AppointmentDetailsUserMapper_Factory;
import com.elravia.telemed.components.appointment_details.presentation.mapper.AppointmentDetailsUserProfileMapper_Factory;
import com.elravia.telemed.components.appointment_details.presentation.mapper.CallTimeMapper_Factory;
import com.elravia.telemed.components.appointment_details.presentation.mapper.CallTimeTickMapper_Factory;
import com.elravia.telemed.components.appointment_details.presentation.mapper.prescription.DrugMapper_Factory;
import com.elravia.telemed.components.appointment_details.presentation.mapper.prescription.PrescriptionMapper;
import com.elravia.telemed.components.appointment_details.presentation.mapper.prescription.PrescriptionMapper_Factory;
import com.elravia.telemed.components.appointment_details.presentation.mapper.summary.AnamnesisMapper_Factory;
import com.elravia.telemed.components.appointment_details.presentation.mapper.summary.DiagnosticMapper_Factory;
import com.elravia.telemed.components.appointment_details.presentation.mapper.summary.RashMapper_Factory;
import com.elravia.telemed.components.appointment_details.presentation.mapper.summary.SummaryMapper;
import com.elravia.telemed.components.appointment_details.presentation.mapper.summary.SummaryMapper_Factory;
import com.elravia.telemed.components.appointment_details.presentation.mapper.summary.VitalsMapper_Factory;
import com.elravia.telemed.components.appointment_details.presentation.navigation.DetailsNavigator;
import com.elravia.telemed.components.appointment_details.presentation.view.AppointmentCallFragment;
import com.elravia.telemed.components.appointment_details.presentation.view.AppointmentCallFragment_MembersInjector;
import com.elravia.telemed.components.appointment_details.presentation.view.AppointmentDetailSubjectsFragment;
import com.elravia.telemed.components.appointment_details.presentation.view.AppointmentDetailSubjectsFragment_MembersInjector;
import com.elravia.telemed.components.appointment_details.presentation.view.AppointmentEditAssigneeFragment;
import com.elravia.telemed.components.appointment_details.presentation.view.AppointmentEditAssigneeFragment_MembersInjector;
import com.elravia.telemed.components.appointment_details.presentation.view.AppointmentTabsFragment;
import com.elravia.telemed.components.appointment_details.presentation.view.AppointmentTabsFragment_MembersInjector;
import com.elravia.telemed.components.appointment_details.presentation.view.BaseDetailsFragment;
import com.elravia.telemed.components.appointment_details.presentation.view.BaseDetailsFragment_MembersInjector;
import com.elravia.telemed.components.appointment_details.presentation.view.ParentAppointmentDetailsFragment;
import com.elravia.telemed.components.appointment_details.presentation.view.ParentAppointmentDetailsFragment_MembersInjector;
import com.elravia.telemed.components.appointment_details.presentation.view.SummaryOldFragment;
import com.elravia.telemed.components.appointment_details.presentation.view.SummaryOldFragment_MembersInjector;
import com.elravia.telemed.components.appointment_details.presentation.view.adapter.subjects.DetailSubjectArticleDelegate;
import com.elravia.telemed.components.appointment_details.presentation.view.adapter.subjects.DetailSubjectClosedStatusDelegate;
import com.elravia.telemed.components.appointment_details.presentation.view.adapter.subjects.DetailSubjectDelegate;
import com.elravia.telemed.components.appointment_details.presentation.view.adapter.subjects.DetailSubjectGenderDelegate;
import com.elravia.telemed.components.appointment_details.presentation.view.adapter.subjects.DetailSubjectHeaderDelegate;
import com.elravia.telemed.components.appointment_details.presentation.view.adapter.subjects.DetailSubjectScheduleDelegate;
import com.elravia.telemed.components.appointment_details.presentation.view.groups.GroupNavigationBottomSheetFragment;
import com.elravia.telemed.components.appointment_details.presentation.view.groups.GroupNavigationBottomSheetFragment_MembersInjector;
import com.elravia.telemed.components.appointment_details.presentation.view.prescriptions.PrescriptionsFragment;
import com.elravia.telemed.components.appointment_details.presentation.view.prescriptions.PrescriptionsFragment_MembersInjector;
import com.elravia.telemed.components.appointment_details.presentation.view.prescriptions.factory.PrescriptionItemModelConverter;
import com.elravia.telemed.components.appointment_details.presentation.view.prescriptions.factory.PrescriptionItemModelConverter_Factory;
import com.elravia.telemed.components.appointment_details.presentation.view.prescriptions.factory.PrescriptionItemModelCreator_Factory;
import com.elravia.telemed.components.appointment_details.presentation.view.prescriptions.factory.PrescriptionModelCreator_Factory;
import com.elravia.telemed.components.appointment_details.presentation.view.prescriptions.old.PrescriptionsOldFragment;
import com.elravia.telemed.components.appointment_details.presentation.view.summary.SummaryFragment;
import com.elravia.telemed.components.appointment_details.presentation.view.summary.SummaryFragment_MembersInjector;
import com.elravia.telemed.components.appointment_details.presentation.view.summary.factory.SummaryItemModelConverter;
import com.elravia.telemed.components.appointment_details.presentation.view.summary.factory.SummaryItemModelConverter_Factory;
import com.elravia.telemed.components.appointment_details.presentation.view.summary.factory.SummaryItemModelCreator_Factory;
import com.elravia.telemed.components.appointment_details.presentation.view.summary.factory.SummaryModelCreator_Factory;
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentCallViewModel;
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentCallViewModel_Factory;
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailSubjectsViewModel;
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailSubjectsViewModel_Factory;
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailsViewModel;
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailsViewModelFactory;
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailsViewModelFactory_Factory;
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailsViewModel_Factory;
import com.elravia.telemed.components.appointment_details.presentation.view_model.CommonViewModel;
import com.elravia.telemed.components.appointment_details.presentation.view_model.CommonViewModel_Factory;
import com.elravia.telemed.components.appointment_details.presentation.view_model.EditAssigneeViewModel;
import com.elravia.telemed.components.appointment_details.presentation.view_model.EditAssigneeViewModel_Factory;
import com.elravia.telemed.components.appointment_details.presentation.view_model.NavigationViewModel;
import com.elravia.telemed.components.appointment_details.presentation.view_model.NavigationViewModel_Factory;
import com.elravia.telemed.components.appointment_details.presentation.view_model.OldPrescriptionsViewModel;
import com.elravia.telemed.components.appointment_details.presentation.view_model.OldPrescriptionsViewModel_Factory;
import com.elravia.telemed.components.appointment_details.presentation.view_model.ParentAppointmentDetailsViewModel;
import com.elravia.telemed.components.appointment_details.presentation.view_model.ParentAppointmentDetailsViewModel_Factory;
import com.elravia.telemed.components.appointment_details.presentation.view_model.SummaryViewModel;
import com.elravia.telemed.components.appointment_details.presentation.view_model.SummaryViewModel_Factory;
import com.elravia.telemed.components.appointment_details.presentation.view_model.prescriptions.PrescriptionsAdapterViewModel;
import com.elravia.telemed.components.appointment_details.presentation.view_model.prescriptions.PrescriptionsAdapterViewModel_Factory;
import com.elravia.telemed.components.appointment_details.presentation.view_model.prescriptions.PrescriptionsViewModel;
import com.elravia.telemed.components.appointment_details.presentation.view_model.prescriptions.PrescriptionsViewModel_Factory;
import com.elravia.telemed.components.appointment_details.presentation.view_model.summary.SummaryAdapterViewModel;
import com.elravia.telemed.components.appointment_details.presentation.view_model.summary.SummaryAdapterViewModel_Factory;
import com.elravia.telemed.components.appointment_details.presentation.view_model.summary.SummaryDropdownViewModel;
import com.elravia.telemed.components.appointment_details.presentation.view_model.summary.SummaryDropdownViewModel_Factory;
import com.elravia.telemed.components.appointment_group.domain.interactor.FlowAppointmentGroupUpdatesUseCase;
import com.elravia.telemed.components.appointment_group.domain.interactor.FlowAppointmentGroupUpdatesUseCase_Factory;
import com.elravia.telemed.components.appointment_group.domain.interactor.GetClinicianAppointmentNavigationDetailsUseCase;
import com.elravia.telemed.components.appointment_group.domain.interactor.GetClinicianAppointmentNavigationDetailsUseCase_Factory;
import com.elravia.telemed.components.appointment_group.domain.interactor.NavigateAppointmentGroupUseCase;
import com.elravia.telemed.components.appointment_group.domain.interactor.NavigateAppointmentGroupUseCase_Factory;
import com.elravia.telemed.components.appointment_group.domain.repository.IGroupAppointmentRepository;
import com.elravia.telemed.components.appointment_group.presentation.di.component.AppointmentGroupComponentApi;
import com.elravia.telemed.components.appointment_push.domain.repository.IAppointmentPushRepository;
import com.elravia.telemed.components.appointment_push.presentation.di.component.AppointmentPushComponentApi;
import com.elravia.telemed.components.appointments.data.PrescriptionsRepository;
import com.elravia.telemed.components.appointments.data.PrescriptionsRepository_Factory;
import com.elravia.telemed.components.appointments.data.SummaryRepository;
import com.elravia.telemed.components.appointments.data.SummaryRepository_Factory;
import com.elravia.telemed.components.appointments.data.cache.IPrescriptionCache;
import com.elravia.telemed.components.appointments.data.cache.ISummaryCache;
import com.elravia.telemed.components.appointments.data.cache.PrescriptionCache;
import com.elravia.telemed.components.appointments.data.cache.PrescriptionCache_Factory;
import com.elravia.telemed.components.appointments.data.cache.SummaryCache;
import com.elravia.telemed.components.appointments.data.cache.SummaryCache_Factory;
import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase;
import com.elravia.telemed.components.appointments.data.cache.mapper.AnamnesisEmbeddedMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.DiagnosticEntityMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.ExternalUserEntityMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.FileMetaDataEntityMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.PermissionEmbeddedMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.PrescriptionEntityMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.RashEmbeddedMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.SummaryEntityMapper;
import com.elravia.telemed.components.appointments.data.cache.mapper.SummaryEntityMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.UserEntityMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.VitalsEmbeddedMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.AppointmentGroupPartialRelationMapper;
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.AppointmentGroupPartialRelationMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.AppointmentGroupRelationMapper;
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.AppointmentGroupRelationMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.AppointmentSubjectRelationMapper;
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.AppointmentSubjectRelationMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.SummaryRelationMapper;
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.SummaryRelationMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.service.FilesPrerequisitesConfigEmbeddedMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.AnamnesisApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentDetailsServiceApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentDetailsServiceApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentDetailsUserApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentGroupApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentGroupApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentGroupPartialApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentGroupPartialApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentSubjectApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentSubjectApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.DiagnosticApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.ExternalUserApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.FileMetaDataApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.PrescriptionApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.RashApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.RoleResourceApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.ServiceConfigSnapshotApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.SummaryApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.SummaryApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.UserApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.VitalsApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.service.FilesPrerequisitesConfigApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.network.prescription.IPrescriptionsApi;
import com.elravia.telemed.components.appointments.data.network.prescription.PrescriptionsApi;
import com.elravia.telemed.components.appointments.data.network.prescription.PrescriptionsApi_Factory;
import com.elravia.telemed.components.appointments.data.network.summary.SummaryApi;
import com.elravia.telemed.components.appointments.data.network.summary.SummaryApi_Factory;
import com.elravia.telemed.components.appointments.data.source.prescription.IPrescriptionsDataStore;
import com.elravia.telemed.components.appointments.data.source.prescription.LocalPrescriptionsDataStore;
import com.elravia.telemed.components.appointments.data.source.prescription.LocalPrescriptionsDataStore_Factory;
import com.elravia.telemed.components.appointments.data.source.prescription.PrescriptionsDataStoreFactory;
import com.elravia.telemed.components.appointments.data.source.prescription.PrescriptionsDataStoreFactory_Factory;
import com.elravia.telemed.components.appointments.data.source.prescription.RemotePrescriptionsDataStore;
import com.elravia.telemed.components.appointments.data.source.prescription.RemotePrescriptionsDataStore_Factory;
import com.elravia.telemed.components.appointments.data.source.summary.ISummaryDataStore;
import com.elravia.telemed.components.appointments.data.source.summary.LocalSummaryDataStore;
import com.elravia.telemed.components.appointments.data.source.summary.LocalSummaryDataStore_Factory;
import com.elravia.telemed.components.appointments.data.source.summary.MockSummaryDataStore_Factory;
import com.elravia.telemed.components.appointments.data.source.summary.RemoteSummaryDataStore;
import com.elravia.telemed.components.appointments.data.source.summary.RemoteSummaryDataStore_Factory;
import com.elravia.telemed.components.appointments.data.source.summary.SummaryDataStoreFactory;
import com.elravia.telemed.components.appointments.data.source.summary.SummaryDataStoreFactory_Factory;
import com.elravia.telemed.components.appointments.domain.interactor.prescriptions.CreatePrescriptionUseCase;
import com.elravia.telemed.components.appointments.domain.interactor.prescriptions.CreatePrescriptionUseCase_Factory;
import com.elravia.telemed.components.appointments.domain.interactor.prescriptions.DeletePrescriptionUseCase;
import com.elravia.telemed.components.appointments.domain.interactor.prescriptions.DeletePrescriptionUseCase_Factory;
import com.elravia.telemed.components.appointments.domain.interactor.prescriptions.FlowPrescriptionsUseCase;
import com.elravia.telemed.components.appointments.domain.interactor.prescriptions.FlowPrescriptionsUseCase_Factory;
import com.elravia.telemed.components.appointments.domain.interactor.prescriptions.UpdatePrescriptionUseCase;
import com.elravia.telemed.components.appointments.domain.interactor.prescriptions.UpdatePrescriptionUseCase_Factory;
import com.elravia.telemed.components.appointments.domain.interactor.summary.CreateSummaryUseCase;
import com.elravia.telemed.components.appointments.domain.interactor.summary.CreateSummaryUseCase_Factory;
import com.elravia.telemed.components.appointments.domain.interactor.summary.GetMaxSummaryLengthUseCase;
import com.elravia.telemed.components.appointments.domain.interactor.summary.GetMaxSummaryLengthUseCase_Factory;
import com.elravia.telemed.components.appointments.domain.interactor.summary.GetSummaryUseCase;
import com.elravia.telemed.components.appointments.domain.interactor.summary.GetSummaryUseCase_Factory;
import com.elravia.telemed.components.appointments.domain.interactor.summary.UpdateSummaryUseCase;
import com.elravia.telemed.components.appointments.domain.interactor.summary.UpdateSummaryUseCase_Factory;
import com.elravia.telemed.components.appointments.domain.repository.IPrescriptionsRepository;
import com.elravia.telemed.components.appointments.domain.repository.ISummaryRepository;
import com.elravia.telemed.components.appointments.presentation.di.component.AppointmentListComponentApi;
import com.elravia.telemed.components.appointments.presentation.mapper.AppointmentGroupMapper;
import com.elravia.telemed.components.appointments.presentation.mapper.AppointmentGroupMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.AppointmentPartialGroupModelMapper;
import com.elravia.telemed.components.appointments.presentation.mapper.AppointmentPartialGroupModelMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.AppointmentSubjectMapper;
import com.elravia.telemed.components.appointments.presentation.mapper.AppointmentSubjectMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.ExternalUserMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.ParticipantMapper;
import com.elravia.telemed.components.appointments.presentation.mapper.ParticipantMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.ServiceConfigSnapshotMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.UserMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.service.FilesPrerequisitesConfigMapper_Factory;
import com.elravia.telemed.components.conversations.domain.interactor.StartConversationUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.StartConversationUseCase_Factory;
import com.elravia.telemed.components.conversations.domain.repository.IConversationRepository;
import com.elravia.telemed.components.conversations.presentation.di.component.ConversationPushComponentApi;
import com.elravia.telemed.components.conversations.presentation.mapper.ConversationMapper;
import com.elravia.telemed.components.conversations.presentation.mapper.ConversationMapper_Factory;
import com.elravia.telemed.components.conversations.presentation.mapper.ConversationStatusHistoryMapper_Factory;
import com.elravia.telemed.components.conversations.presentation.view.BaseConversationFragment;
import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.components.filters.presentation.di.component.AppointmentFiltersComponentApi;
import com.elravia.telemed.core.IJwtSessionManager;
import com.elravia.telemed.core.base.data.cache.RoomQueryFactory;
import com.elravia.telemed.core.base.data.previder.NetworkProvider;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler;
import com.elravia.telemed.core.base.presentation.di.module.ViewModelFactory;
import com.elravia.telemed.core.network.ApolloOperationFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppointmentDetailsComponent extends AppointmentDetailsComponent {

    /**
     * Kept as a field, unlike the other six upstream interfaces, because
     * detailSubjectScheduleDelegate() and several inject methods read from it each time a fragment
     * is injected, long after construction. The other interfaces are only captured by the adapter
     * providers built during initialization.
     */
    private final AppComponentApi appComponentApi;

    /**
     * Scheduler given to most use cases here, among them the get-details, status, prescription,
     * summary, close and assignment use cases. Each get() asks the app component again, because
     * the adapter behind it is not wrapped in DoubleCheck.
     */
    private Provider<UIThreadScheduler> UIExecutionThreadProvider;

    /**
     * Alternative scheduler given to FlowAppointmentDetailsUseCase and to the three
     * group-navigation use cases built in initialize2, while GetAppointmentDetailsUseCase and
     * GetAppointmentStatusUseCase receive the UI scheduler instead.
     */
    private Provider<IOWorkThreadScheduler> IOExecutionThreadProvider;

    /**
     * Executor passed to every use case constructed in this class, usually as the first argument;
     * in the assignment use cases it comes second, after the repository.
     */
    private Provider<WorkThreadExecutor> workThreadExecutorProvider;

    /**
     * Not memoized here: AppointmentDetailsCache, AppointmentDetailsArchiveCache, SummaryCache and
     * PrescriptionCache all reach the database through this adapter, so whether they share one
     * database object depends on what the app component returns.
     */
    private Provider<AppointmentDatabase> appointmentDatabaseProvider;

    /**
     * Read only by AppointmentDetailsApi; no other factory in this class takes it.
     */
    private Provider<NetworkProvider> networkProvider;

    private Provider<Resources> resourcesProvider;

    /**
     * Session manager shared by the contact-name, start-conversation and group-updates use cases
     * and by EditAssigneeViewModel and AppointmentCallViewModel, each of which receives it
     * straight from the app component.
     */
    private Provider<IJwtSessionManager> sessionManagerProvider;

    /**
     * Concrete remote store factory. It stays separate from its interface-typed, memoized wrapper
     * below so that the wrapper can be built from it with a raw cast.
     */
    private Provider<AppointmentDetailsRemoteDataStore> appointmentDetailsRemoteDataStoreProvider;

    /**
     * Interface-typed, memoized view of the remote details store;
     * AppointmentDetailsDataStoreFactory receives this provider, not the concrete one, so every
     * repository built here sees one remote store.
     */
    private Provider<IAppointmentDetailsDataStore> provideRemoteAppointmentDetailsDataStoreProvider;

    private Provider<LocalPrescriptionsDataStore> localPrescriptionsDataStoreProvider;

    /**
     * Memoized details API; AppointmentDetailsRemoteDataStore is its only consumer in this class,
     * so the remote details path always uses this one API object.
     */
    private Provider<IAppointmentDetailsApi> bindAppointmentDetailsApiProvider;

    /**
     * PrescriptionApi from the appointment_details package, which takes both details caches; it is
     * a different class from PrescriptionsApi in the appointments package, which backs
     * RemotePrescriptionsDataStore.
     */
    private Provider<PrescriptionApi> prescriptionApiProvider;

    /**
     * Memoized interface view of PrescriptionApi, read only by OldPrescriptionsViewModel.
     */
    private Provider<IPrescriptionApi> providePrescriptionApiProvider;

    private Provider<AppointmentDetailsApi> appointmentDetailsApiProvider;

    /**
     * Operation factory shared by the details API, both summary APIs and both prescription APIs;
     * the adapter forwards to the app component on every get().
     */
    private Provider<ApolloOperationFactory> apolloOperationFactoryProvider;

    /**
     * Memoized ISummaryApi from the appointment_details summaries package, read only by
     * SummaryViewModel. It is not the same type as provideSummaryApiProvider, whose interface
     * belongs to the appointments network package.
     */
    private Provider<ISummaryApi> provideSummariesApiProvider;

    private Provider<RemoteSummaryDataStore> remoteSummaryDataStoreProvider;

    private Provider<ISummaryDataStore> provideRemoteSummaryDataStoreProvider;

    private Provider<SummaryApi> summaryApiProvider;

    /**
     * Written fully qualified because an ISummaryApi from another package is already imported
     * under the short name; this one backs RemoteSummaryDataStore.
     */
    private Provider<com.elravia.telemed.components.appointments.data.network.summary.ISummaryApi> provideSummaryApiProvider;

    /**
     * Concrete SummaryApi from the details summaries package; the 2 suffix keeps it apart from
     * summaryApiProvider, whose SummaryApi class comes from the appointments network package.
     */
    private Provider<com.elravia.telemed.components.appointment_details.data.source.summaries.SummaryApi> summaryApiProvider2;

    private Provider<AppointmentDetailsArchiveCache> appointmentDetailsArchiveCacheProvider;

    private Provider<SummaryCardRelationMapper> summaryCardRelationMapperProvider;

    private Provider<AppointmentDetailsRelationMapper> appointmentDetailsRelationMapperProvider;

    /**
     * Room query factory from the app component, used by SummaryCache and PrescriptionCache only.
     */
    private Provider<RoomQueryFactory> roomQueryFactoryProvider;

    private Provider<SummaryEntityMapper> summaryEntityMapperProvider;

    private Provider<SummaryRelationMapper> summaryRelationMapperProvider;

    private Provider<ServiceCardRelationMapper> serviceCardRelationMapperProvider;

    private Provider<AppointmentSubjectRelationMapper> appointmentSubjectRelationMapperProvider;

    private Provider<AppointmentGroupPartialRelationMapper> appointmentGroupPartialRelationMapperProvider;

    private Provider<AppointmentGroupRelationMapper> appointmentGroupRelationMapperProvider;

    /**
     * Both this field and the next hold IAppointmentDetailsCache but wrap different classes: this
     * one the live cache, the next the archive cache. Consumers take them as a pair in this order,
     * so swapping the two arguments would still compile yet route reads to the other store.
     */
    private Provider<IAppointmentDetailsCache> bindDetailsCacheProvider;

    private Provider<IAppointmentDetailsCache> bindDetailsArchiveCacheProvider;

    private Provider<PrescriptionMapper> prescriptionMapperProvider;

    private Provider<AppointmentDetailsParticipantMapper> appointmentDetailsParticipantMapperProvider;

    private Provider<AppointmentDetailsServiceMapper> appointmentDetailsServiceMapperProvider;

    private Provider<AppointmentDetailsMapper> appointmentDetailsMapperProvider;

    private Provider<AppointmentSubjectMapper> appointmentSubjectMapperProvider;

    private Provider<AppointmentPartialGroupModelMapper> appointmentPartialGroupModelMapperProvider;

    private Provider<AppointmentGroupMapper> appointmentGroupMapperProvider;

    private Provider<Context> contextProvider;

    private Provider<ISummaryCache> provideSummaryCacheProvider;

    private Provider<SummaryCache> summaryCacheProvider;

    private Provider<LocalSummaryDataStore> localSummaryDataStoreProvider;

    private Provider<ISummaryDataStore> provideLocalSummaryDataStoreProvider;

    /**
     * Third store handed to SummaryDataStoreFactory next to the local and remote ones; it is built
     * with no dependencies and memoized like the other two.
     */
    private Provider<ISummaryDataStore> provideMockSummaryDataStoreProvider;

    private Provider<SummaryDataStoreFactory> summaryDataStoreFactoryProvider;

    private Provider<SummaryApiModelMapper> summaryApiModelMapperProvider;

    private Provider<SummaryRepository> summaryRepositoryProvider;

    private Provider<ISummaryRepository> provideSummaryRepositoryProvider;

    private Provider<IAppointmentDetailsDataStore> provideLocalAppointmentDetailsDataStoreProvider;

    private Provider<AppointmentDetailsDataStoreFactory> appointmentDetailsDataStoreFactoryProvider;

    private Provider<AppointmentDetailsApiModelMapper> appointmentDetailsApiModelMapperProvider;

    private Provider<AppointmentDetailsParticipantApiModelMapper> appointmentDetailsParticipantApiModelMapperProvider;

    private Provider<AppointmentGroupPartialApiModelMapper> appointmentGroupPartialApiModelMapperProvider;

    private Provider<AppointmentGroupApiModelMapper> appointmentGroupApiModelMapperProvider;

    /**
     * Unwrapped factory for the concrete repository. AssignToMeUseCase and AssignToGroupUseCase
     * take this provider rather than the memoized interface one, so each of those use case objects
     * receives a repository object of its own.
     */
    private Provider<AppointmentDetailsRepository> appointmentDetailsRepositoryProvider;

    /**
     * Memoized details repository returned by appointmentDetailsRepository() and used by the get,
     * flow, status, contact-name and clinician-navigation use cases, so all of them share one
     * repository instance.
     */
    private Provider<IAppointmentDetailsRepository> provideIAppointmentDetailsRepositoryProvider;

    private Provider<AppointmentDetailsLocalDataStore> appointmentDetailsLocalDataStoreProvider;

    private Provider<IPrescriptionsDataStore> provideRemotePrescriptionsDataStoreProvider;

    private Provider<IPrescriptionsApi> providePrescriptionsApiProvider;

    private Provider<PrescriptionsApi> prescriptionsApiProvider;

    private Provider<PrescriptionsDataStoreFactory> prescriptionsDataStoreFactoryProvider;

    private Provider<IPrescriptionsRepository> providePrescriptionsRepositoryProvider;

    /**
     * Memoized navigator: providesDetailsNavigator() and the parent, tabs and edit-assignee
     * fragments all receive the same object.
     */
    private Provider<DetailsNavigator> providesDetailsNavigatorProvider;

    private Provider<GetAppointmentDetailsUseCase> getAppointmentDetailsUseCaseProvider;

    private Provider<FlowAppointmentDetailsUseCase> flowAppointmentDetailsUseCaseProvider;

    private Provider<GetAppointmentStatusUseCase> getAppointmentStatusUseCaseProvider;

    private Provider<AppointmentDetailsUserMapper> appointmentDetailsUserMapperProvider;

    private Provider<AppointmentDetailsViewModel> appointmentDetailsViewModelProvider;

    private Provider<ParentAppointmentDetailsViewModel> parentAppointmentDetailsViewModelProvider;

    /**
     * Typed Provider<ViewModel> because it is the memoized wrapper placed straight into the
     * view-model maps; the other provide...ViewModelProvider fields follow the same pattern and
     * need no cast at the map.
     */
    private Provider<ViewModel> provideParentAppointmentDetailsViewModelProvider;

    private Provider<IPrescriptionCache> providePrescriptionCacheProvider;

    private Provider<PrescriptionCache> prescriptionCacheProvider;

    private Provider<IPrescriptionsDataStore> provideLocalPrescriptionsDataStoreProvider;

    private Provider<RemotePrescriptionsDataStore> remotePrescriptionsDataStoreProvider;

    private Provider<PrescriptionsRepository> prescriptionsRepositoryProvider;

    private Provider<AppointmentDetailsCache> appointmentDetailsCacheProvider;

    private Provider<PrescriptionsInfoRelationMapper> prescriptionsInfoRelationMapperProvider;

    private Provider<SummaryViewModel> summaryViewModelProvider;

    private Provider<OldPrescriptionsViewModel> oldPrescriptionsViewModelProvider;

    private Provider<AppointmentDetailSubjectsViewModel> appointmentDetailSubjectsViewModelProvider;

    private Provider<AppointmentDetailsPermissionApiModelMapper> appointmentDetailsPermissionApiModelMapperProvider;

    private Provider<AppointmentSubjectApiModelMapper> appointmentSubjectApiModelMapperProvider;

    private Provider<AssignToMeUseCase> assignToMeUseCaseProvider;

    private Provider<AssignToGroupUseCase> assignToGroupUseCaseProvider;

    private Provider<ParticipantMapper> participantMapperProvider;

    private Provider<ConversationMapper> conversationMapperProvider;

    /**
     * Conversation repository taken from ConversationPushComponentApi on every get(); only
     * StartConversationUseCase consumes it.
     */
    private Provider<IConversationRepository> conversationsRepositoryProvider;

    private Provider<FlowCallTickTimeUseCase> flowCallTickTimeUseCaseProvider;

    private Provider<FlowDetailsContactPersonName> flowDetailsContactPersonNameProvider;

    private Provider<StartConversationUseCase> startConversationUseCaseProvider;

    private Provider<AppointmentDetailsServiceApiModelMapper> appointmentDetailsServiceApiModelMapperProvider;

    private Provider<AppointmentCallViewModel> appointmentCallViewModelProvider;

    private Provider<ViewModel> provideAppointmentCallViewModelProvider;

    private Provider<FlowAppointmentGroupUpdatesUseCase> flowAppointmentGroupUpdatesUseCaseProvider;

    private Provider<GetClinicianAppointmentNavigationDetailsUseCase> getClinicianAppointmentNavigationDetailsUseCaseProvider;

    /**
     * Close repository taken from AppointmentCloseComponentApi; shared by the cancel, close and
     * closing-data use cases.
     */
    private Provider<IAppointmentCloseRepository> provideAppointmentCloseRepositoryProvider;

    private Provider<CancelAppointmentUseCase> cancelAppointmentUseCaseProvider;

    private Provider<AppointmentCancelViewModel> appointmentCancelViewModelProvider;

    private Provider<CloseAppointmentUseCase> closeAppointmentUseCaseProvider;

    private Provider<AppointmentCloseViewModel> appointmentCloseViewModelProvider;

    private Provider<FlowAppointmentClosingDataUseCase> flowAppointmentClosingDataUseCaseProvider;

    private Provider<AppointmentClosingDataViewModel> appointmentClosingDataViewModelProvider;

    private Provider<EditAssigneeViewModel> editAssigneeViewModelProvider;

    private Provider<ViewModel> provideEditAssigneeViewModelProvider;

    private Provider<FlowPrescriptionsUseCase> flowPrescriptionsUseCaseProvider;

    private Provider<CreatePrescriptionUseCase> createPrescriptionUseCaseProvider;

    private Provider<UpdatePrescriptionUseCase> updatePrescriptionUseCaseProvider;

    private Provider<DeletePrescriptionUseCase> deletePrescriptionUseCaseProvider;

    private Provider<PrescriptionsViewModel> prescriptionsViewModelProvider;

    private Provider<ViewModel> providePrescriptionsViewModelProvider;

    private Provider<PrescriptionItemModelConverter> prescriptionItemModelConverterProvider;

    private Provider<AddPrescriptionUseCase> addPrescriptionUseCaseProvider;

    private Provider<RemovePrescriptionUseCase> removePrescriptionUseCaseProvider;

    private Provider<SetPrescriptionItemUseCase> setPrescriptionItemUseCaseProvider;

    private Provider<PrescriptionsAdapterViewModel> prescriptionsAdapterViewModelProvider;

    private Provider<SummaryMapper> summaryMapperProvider;

    private Provider<GetSummaryUseCase> getSummaryUseCaseProvider;

    private Provider<UpdateSummaryUseCase> updateSummaryUseCaseProvider;

    private Provider<CreateSummaryUseCase> createSummaryUseCaseProvider;

    private Provider<GetMaxSummaryLengthUseCase> getMaxSummaryLengthUseCaseProvider;

    private Provider<SummaryDropdownViewModel> summaryDropdownViewModelProvider;

    private Provider<ViewModel> provideSummaryDropdownViewModelProvider;

    private Provider<SummaryItemModelConverter> summaryItemModelConverterProvider;

    private Provider<ToggleSummaryUseCase> toggleSummaryUseCaseProvider;

    private Provider<AddSummaryUseCase> addSummaryUseCaseProvider;

    private Provider<DeleteDiagnosticUseCase> deleteDiagnosticUseCaseProvider;

    private Provider<SetDiagnosticItemUseCase> setDiagnosticItemUseCaseProvider;

    private Provider<SetSummaryItemUseCase> setSummaryItemUseCaseProvider;

    private Provider<SummaryAdapterViewModel> summaryAdapterViewModelProvider;

    private Provider<ViewModel> provideSummaryAdapterViewModelProvider;

    /**
     * Push repository from AppointmentPushComponentApi, used only by
     * NavigateAppointmentGroupUseCase.
     */
    private Provider<IAppointmentPushRepository> appointmentPushRepositoryProvider;

    /**
     * Group repository from AppointmentGroupComponentApi, used by the navigate and group-updates
     * use cases.
     */
    private Provider<IGroupAppointmentRepository> groupAppointmentRepositoryProvider;

    private Provider<NavigateAppointmentGroupUseCase> navigateAppointmentGroupUseCaseProvider;

    private Provider<NavigationViewModel> navigationViewModelProvider;

    /**
     * Memoized CommonViewModel built with no dependencies; registered under CommonViewModel.class,
     * so every lookup of that class through either map yields the same instance.
     */
    private Provider<ViewModel> provideOldCommonViewModelProvider;

    /**
     * Map from view-model class to its provider, built once and handed to
     * AppointmentDetailsViewModelFactory. Values are providers, not view models, so nothing is
     * constructed until a factory calls get() on an entry.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Memoized, so every fragment injected by this component receives the same
     * AppointmentDetailsViewModelFactory.
     */
    private Provider<AppointmentDetailsViewModelFactory> appointmentDetailsViewModelFactoryProvider;

    /**
     * Memoized LiveData: every caller of detailsAfterCallEndLiveData() gets the same object, so a
     * value posted by one consumer reaches observers registered by another.
     */
    private Provider<MutableLiveData<Boolean>> providesShowDetailsAfterCallLiveDataProvider;

    /**
     * Private so that instances come only from Builder.build(), which has already checked that all
     * seven arguments are set.
     */
    private DaggerAppointmentDetailsComponent(AppComponentApi appComponentApi, AppointmentListComponentApi appointmentListComponentApiParam, AppointmentFiltersComponentApi appointmentFiltersComponentApiParam, ConversationPushComponentApi conversationPushComponentApiParam, AppointmentPushComponentApi appointmentPushComponentApiParam, AppointmentCloseComponentApi appointmentCloseComponentApiParam, AppointmentGroupComponentApi appointmentGroupComponentApiParam) {
        // Stored before wiring starts; initialize uses its own parameter, and this field serves
        // the calls made later from the inject methods and detailSubjectScheduleDelegate().
        this.appComponentApi = appComponentApi;

        initialize(appComponentApi, appointmentListComponentApiParam, appointmentFiltersComponentApiParam, conversationPushComponentApiParam, appointmentPushComponentApiParam, appointmentCloseComponentApiParam, appointmentGroupComponentApiParam);
        // initialize2 reads fields assigned in initialize, such as sessionManagerProvider,
        // assignToMeUseCaseProvider and providePrescriptionsRepositoryProvider, so the two calls
        // must stay in this order; reversed, those factories would be handed null providers.
        initialize2(appComponentApi, appointmentListComponentApiParam, appointmentFiltersComponentApiParam, conversationPushComponentApiParam, appointmentPushComponentApiParam, appointmentCloseComponentApiParam, appointmentGroupComponentApiParam);

    }

    /**
     * Entry point for creating a component; all seven setters must be called before build(), or
     * build() throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new delegate on every call and reads the user-type provider from the app component
     * each time; checkNotNullFromComponent throws a NullPointerException if the app component
     * returns null.
     */
    private DetailSubjectScheduleDelegate detailSubjectScheduleDelegate() {
        return new DetailSubjectScheduleDelegate(Preconditions.checkNotNullFromComponent(appComponentApi.userTypeProvider()));
    }

    /**
     * Assembles a fresh class-to-provider map from the provider fields, so it may only be called
     * after both initialize methods have run. newMapBuilder(16) sizes it for its sixteen entries.
     * The raw Provider casts let providers of concrete types such as Provider<SummaryViewModel>
     * sit in a map whose values are Provider<ViewModel>. The keys match
     * mapOfClassOfAndProviderOfViewModelProvider one for one.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
        return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(16).put(AppointmentDetailsViewModel.class, (Provider) appointmentDetailsViewModelProvider).put(ParentAppointmentDetailsViewModel.class, provideParentAppointmentDetailsViewModelProvider).put(SummaryViewModel.class, (Provider) summaryViewModelProvider).put(OldPrescriptionsViewModel.class, (Provider) oldPrescriptionsViewModelProvider).put(AppointmentDetailSubjectsViewModel.class, (Provider) appointmentDetailSubjectsViewModelProvider).put(AppointmentCallViewModel.class, provideAppointmentCallViewModelProvider).put(AppointmentCancelViewModel.class, (Provider) appointmentCancelViewModelProvider).put(AppointmentCloseViewModel.class, (Provider) appointmentCloseViewModelProvider).put(AppointmentClosingDataViewModel.class, (Provider) appointmentClosingDataViewModelProvider).put(EditAssigneeViewModel.class, provideEditAssigneeViewModelProvider).put(PrescriptionsViewModel.class, providePrescriptionsViewModelProvider).put(PrescriptionsAdapterViewModel.class, (Provider) prescriptionsAdapterViewModelProvider).put(SummaryDropdownViewModel.class, provideSummaryDropdownViewModelProvider).put(SummaryAdapterViewModel.class, provideSummaryAdapterViewModelProvider).put(NavigationViewModel.class, (Provider) navigationViewModelProvider).put(CommonViewModel.class, provideOldCommonViewModelProvider).build();
    }

    /**
     * Creates a new ViewModelFactory and a new map on every call; only the map entries are shared,
     * so memoized view models such as SummaryDropdownViewModel still come out as the same instance
     * whichever factory asks.
     */
    private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Wires the data layer, the mappers and most use cases and view models. Each assignment may
     * read only fields assigned above it, because each factory keeps the provider references it is
     * handed at the moment of the call.
     */
    private void initialize(final AppComponentApi appComponentApi, final AppointmentListComponentApi appointmentListComponentApiParam, final AppointmentFiltersComponentApi appointmentFiltersComponentApiParam, final ConversationPushComponentApi conversationPushComponentApiParam, final AppointmentPushComponentApi appointmentPushComponentApiParam, final AppointmentCloseComponentApi appointmentCloseComponentApiParam, final AppointmentGroupComponentApi appointmentGroupComponentApiParam) {
        // Forwards to the app component on each get(); the four caches below are its consumers.
        this.appointmentDatabaseProvider = new AppointmentDatabaseProvider(appComponentApi);
        // Relation mapper shared by both details caches; PrescriptionEntityMapper_Factory.create()
        // is called again further down for PrescriptionCache.
        this.prescriptionsInfoRelationMapperProvider = PrescriptionsInfoRelationMapper_Factory.create(PrescriptionEntityMapper_Factory.create());
        // Unwrapped entity mapper for summaries. This one provider goes to
        // SummaryCardRelationMapper, SummaryCache and the details SummaryApi, and each of them
        // receives its own mapper object when it is built.
        this.summaryEntityMapperProvider = SummaryEntityMapper_Factory.create(VitalsEmbeddedMapper_Factory.create(), AnamnesisEmbeddedMapper_Factory.create(), RashEmbeddedMapper_Factory.create());
        this.summaryCardRelationMapperProvider = SummaryCardRelationMapper_Factory.create(summaryEntityMapperProvider);
        this.serviceCardRelationMapperProvider = ServiceCardRelationMapper_Factory.create(FilesPrerequisitesConfigEmbeddedMapper_Factory.create());
        // The group mappers are built bottom-up: the subject relation mapper feeds the partial
        // group mapper, which feeds the full group mapper, and the result goes with the service
        // and schedule mappers into AppointmentDetailsRelationMapper.
        this.appointmentSubjectRelationMapperProvider = AppointmentSubjectRelationMapper_Factory.create(UserEntityMapper_Factory.create(), ExternalUserEntityMapper_Factory.create());
        this.appointmentGroupPartialRelationMapperProvider = AppointmentGroupPartialRelationMapper_Factory.create(appointmentSubjectRelationMapperProvider);
        this.appointmentGroupRelationMapperProvider = AppointmentGroupRelationMapper_Factory.create(appointmentGroupPartialRelationMapperProvider);
        this.appointmentDetailsRelationMapperProvider = AppointmentDetailsRelationMapper_Factory.create(serviceCardRelationMapperProvider, appointmentSubjectRelationMapperProvider, AppointmentDetailsScheduleEntityMapper_Factory.create(), appointmentGroupRelationMapperProvider);
        // Live details cache built from the database adapter and five mapper providers; the
        // archive cache two lines below takes the identical argument list, so the two differ only
        // in their own classes.
        this.appointmentDetailsCacheProvider = AppointmentDetailsCache_Factory.create(appointmentDatabaseProvider, PermissionEmbeddedMapper_Factory.create(), prescriptionsInfoRelationMapperProvider, summaryCardRelationMapperProvider, appointmentDetailsRelationMapperProvider, FileMetaDataEntityMapper_Factory.create());
        // DoubleCheck builds the cache on the first get() and returns that same object afterwards,
        // with locking so two threads asking at once still get one instance. The raw cast lets a
        // provider of the concrete class serve as Provider<IAppointmentDetailsCache>.
        this.bindDetailsCacheProvider = DoubleCheck.provider((Provider) appointmentDetailsCacheProvider);
        this.appointmentDetailsArchiveCacheProvider = AppointmentDetailsArchiveCache_Factory.create(appointmentDatabaseProvider, PermissionEmbeddedMapper_Factory.create(), prescriptionsInfoRelationMapperProvider, summaryCardRelationMapperProvider, appointmentDetailsRelationMapperProvider, FileMetaDataEntityMapper_Factory.create());
        this.bindDetailsArchiveCacheProvider = DoubleCheck.provider((Provider) appointmentDetailsArchiveCacheProvider);
        // The local store reads through both memoized caches, live first and archive second, and
        // is memoized in turn on the next line.
        this.appointmentDetailsLocalDataStoreProvider = AppointmentDetailsLocalDataStore_Factory.create(bindDetailsCacheProvider, bindDetailsArchiveCacheProvider);
        this.provideLocalAppointmentDetailsDataStoreProvider = DoubleCheck.provider((Provider) appointmentDetailsLocalDataStoreProvider);
        this.networkProvider = new NetworkProviderProvider(appComponentApi);
        this.apolloOperationFactoryProvider = new ApolloOperationFactoryProvider(appComponentApi);
        this.appointmentDetailsApiProvider = AppointmentDetailsApi_Factory.create(networkProvider, apolloOperationFactoryProvider);
        // The API and the remote store that wraps it are each memoized, so the remote side of the
        // details repository is one API and one store for the life of the component.
        this.bindAppointmentDetailsApiProvider = DoubleCheck.provider((Provider) appointmentDetailsApiProvider);
        this.appointmentDetailsRemoteDataStoreProvider = AppointmentDetailsRemoteDataStore_Factory.create(bindAppointmentDetailsApiProvider);
        this.provideRemoteAppointmentDetailsDataStoreProvider = DoubleCheck.provider((Provider) appointmentDetailsRemoteDataStoreProvider);
        // The store factory receives the local and remote stores in that order and is memoized
        // itself, so the repository always sees the same pair of stores.
        this.appointmentDetailsDataStoreFactoryProvider = DoubleCheck.provider(AppointmentDetailsDataStoreFactory_Factory.create(provideLocalAppointmentDetailsDataStoreProvider, provideRemoteAppointmentDetailsDataStoreProvider));
        // The API model mappers mirror the cache mappers: a subject mapper built from user and
        // external-user mappers feeds the partial group mapper, which feeds the group mapper.
        this.appointmentSubjectApiModelMapperProvider = AppointmentSubjectApiModelMapper_Factory.create(UserApiModelMapper_Factory.create(), ExternalUserApiModelMapper_Factory.create());
        this.appointmentDetailsParticipantApiModelMapperProvider = AppointmentDetailsParticipantApiModelMapper_Factory.create(AppointmentDetailsUserApiModelMapper_Factory.create());
        this.appointmentDetailsServiceApiModelMapperProvider = AppointmentDetailsServiceApiModelMapper_Factory.create(FilesPrerequisitesConfigApiModelMapper_Factory.create());
        this.appointmentDetailsPermissionApiModelMapperProvider = AppointmentDetailsPermissionApiModelMapper_Factory.create(RoleResourceApiModelMapper_Factory.create());
        this.appointmentGroupPartialApiModelMapperProvider = AppointmentGroupPartialApiModelMapper_Factory.create(appointmentSubjectApiModelMapperProvider);
        this.appointmentGroupApiModelMapperProvider = AppointmentGroupApiModelMapper_Factory.create(appointmentGroupPartialApiModelMapperProvider);
        // Converts network models for the repository from eight collaborators in constructor
        // order: subject, participant, schedule, service, conversation, permission, service-config
        // snapshot and group mappers.
        this.appointmentDetailsApiModelMapperProvider = AppointmentDetailsApiModelMapper_Factory.create(appointmentSubjectApiModelMapperProvider, appointmentDetailsParticipantApiModelMapperProvider, AppointmentDetailsScheduleApiModelMapper_Factory.create(), appointmentDetailsServiceApiModelMapperProvider, AppointmentDetailsConversationApiModelMapper_Factory.create(), appointmentDetailsPermissionApiModelMapperProvider, ServiceConfigSnapshotApiModelMapper_Factory.create(), appointmentGroupApiModelMapperProvider);
        // The repository combines the memoized store factory, the API model mapper and a file
        // metadata mapper.
        this.appointmentDetailsRepositoryProvider = AppointmentDetailsRepository_Factory.create(appointmentDetailsDataStoreFactoryProvider, appointmentDetailsApiModelMapperProvider, FileMetaDataApiModelMapper_Factory.create());
        // Memoized interface view of the repository; the concrete provider above stays unwrapped
        // for the assignment use cases.
        this.provideIAppointmentDetailsRepositoryProvider = DoubleCheck.provider((Provider) appointmentDetailsRepositoryProvider);
        this.summaryRelationMapperProvider = SummaryRelationMapper_Factory.create(VitalsEmbeddedMapper_Factory.create(), AnamnesisEmbeddedMapper_Factory.create(), RashEmbeddedMapper_Factory.create(), DiagnosticEntityMapper_Factory.create());
        this.roomQueryFactoryProvider = new RoomQueryFactoryProvider(appComponentApi);
        // SummaryCache shares the database adapter and summaryEntityMapperProvider with the
        // details caches and also takes the Room query factory.
        this.summaryCacheProvider = SummaryCache_Factory.create(appointmentDatabaseProvider, summaryEntityMapperProvider, summaryRelationMapperProvider, DiagnosticEntityMapper_Factory.create(), roomQueryFactoryProvider);
        this.provideSummaryCacheProvider = DoubleCheck.provider((Provider) summaryCacheProvider);
        this.localSummaryDataStoreProvider = LocalSummaryDataStore_Factory.create(provideSummaryCacheProvider);
        this.provideLocalSummaryDataStoreProvider = DoubleCheck.provider((Provider) localSummaryDataStoreProvider);
        this.summaryApiProvider = SummaryApi_Factory.create(apolloOperationFactoryProvider);
        this.provideSummaryApiProvider = DoubleCheck.provider((Provider) summaryApiProvider);
        this.remoteSummaryDataStoreProvider = RemoteSummaryDataStore_Factory.create(provideSummaryApiProvider);
        this.provideRemoteSummaryDataStoreProvider = DoubleCheck.provider((Provider) remoteSummaryDataStoreProvider);
        // The mock store needs no dependencies and is memoized like the local and remote ones.
        this.provideMockSummaryDataStoreProvider = DoubleCheck.provider((Provider) MockSummaryDataStore_Factory.create());
        // The summary store factory receives local, remote and mock stores in that order, all
        // memoized, and is memoized itself.
        this.summaryDataStoreFactoryProvider = DoubleCheck.provider(SummaryDataStoreFactory_Factory.create(provideLocalSummaryDataStoreProvider, provideRemoteSummaryDataStoreProvider, provideMockSummaryDataStoreProvider));
        this.summaryApiModelMapperProvider = SummaryApiModelMapper_Factory.create(VitalsApiModelMapper_Factory.create(), AnamnesisApiModelMapper_Factory.create(), RashApiModelMapper_Factory.create(), DiagnosticApiModelMapper_Factory.create());
        this.summaryRepositoryProvider = SummaryRepository_Factory.create(summaryDataStoreFactoryProvider, summaryApiModelMapperProvider);
        // Memoized summary repository, returned by summaryRepository() and used by the four
        // summary use cases in initialize2.
        this.provideSummaryRepositoryProvider = DoubleCheck.provider((Provider) summaryRepositoryProvider);
        // The prescription chain mirrors the summary one: cache, local store, API, remote store,
        // store factory and repository, each memoized behind its interface.
        this.prescriptionCacheProvider = PrescriptionCache_Factory.create(appointmentDatabaseProvider, PrescriptionEntityMapper_Factory.create(), roomQueryFactoryProvider);
        this.providePrescriptionCacheProvider = DoubleCheck.provider((Provider) prescriptionCacheProvider);
        this.localPrescriptionsDataStoreProvider = LocalPrescriptionsDataStore_Factory.create(providePrescriptionCacheProvider);
        this.provideLocalPrescriptionsDataStoreProvider = DoubleCheck.provider((Provider) localPrescriptionsDataStoreProvider);
        this.prescriptionsApiProvider = PrescriptionsApi_Factory.create(apolloOperationFactoryProvider);
        this.providePrescriptionsApiProvider = DoubleCheck.provider((Provider) prescriptionsApiProvider);
        this.remotePrescriptionsDataStoreProvider = RemotePrescriptionsDataStore_Factory.create(providePrescriptionsApiProvider);
        this.provideRemotePrescriptionsDataStoreProvider = DoubleCheck.provider((Provider) remotePrescriptionsDataStoreProvider);
        this.prescriptionsDataStoreFactoryProvider = DoubleCheck.provider(PrescriptionsDataStoreFactory_Factory.create(provideLocalPrescriptionsDataStoreProvider, provideRemotePrescriptionsDataStoreProvider));
        this.prescriptionsRepositoryProvider = PrescriptionsRepository_Factory.create(prescriptionsDataStoreFactoryProvider, PrescriptionApiModelMapper_Factory.create());
        // Memoized prescriptions repository, returned by prescriptionsRepository() and read by the
        // four prescription use cases in initialize2.
        this.providePrescriptionsRepositoryProvider = DoubleCheck.provider((Provider) prescriptionsRepositoryProvider);
        this.contextProvider = new ContextProvider(appComponentApi);
        // The navigator comes from the module with the Context adapter as its only input and is
        // memoized.
        this.providesDetailsNavigatorProvider = DoubleCheck.provider(AppointmentDetailsModule_ProvidesDetailsNavigatorFactory.create(contextProvider));
        this.workThreadExecutorProvider = new WorkThreadExecutorProvider(appComponentApi);
        this.UIExecutionThreadProvider = new UiThreadSchedulerProvider(appComponentApi);
        // Get-details runs with the UI scheduler, whereas the flow use case two lines below gets
        // the IO scheduler; both share the memoized repository.
        this.getAppointmentDetailsUseCaseProvider = GetAppointmentDetailsUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, provideIAppointmentDetailsRepositoryProvider);
        this.IOExecutionThreadProvider = new IoWorkThreadSchedulerProvider(appComponentApi);
        this.flowAppointmentDetailsUseCaseProvider = FlowAppointmentDetailsUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider, provideIAppointmentDetailsRepositoryProvider);
        this.appointmentDetailsUserMapperProvider = AppointmentDetailsUserMapper_Factory.create(AppointmentDetailsUserProfileMapper_Factory.create());
        this.appointmentDetailsParticipantMapperProvider = AppointmentDetailsParticipantMapper_Factory.create(appointmentDetailsUserMapperProvider);
        this.appointmentSubjectMapperProvider = AppointmentSubjectMapper_Factory.create(UserMapper_Factory.create(), ExternalUserMapper_Factory.create());
        this.appointmentDetailsServiceMapperProvider = AppointmentDetailsServiceMapper_Factory.create(FilesPrerequisitesConfigMapper_Factory.create());
        this.appointmentPartialGroupModelMapperProvider = AppointmentPartialGroupModelMapper_Factory.create(appointmentSubjectMapperProvider);
        this.appointmentGroupMapperProvider = AppointmentGroupMapper_Factory.create(appointmentPartialGroupModelMapperProvider);
        // Presentation mapper for the details view model, built from eight mappers in constructor
        // order; the same provider also feeds AppointmentCallViewModel.
        this.appointmentDetailsMapperProvider = AppointmentDetailsMapper_Factory.create(AppointmentDetailsScheduleMapper_Factory.create(), appointmentDetailsParticipantMapperProvider, appointmentSubjectMapperProvider, appointmentDetailsServiceMapperProvider, AppointmentDetailsPermissionMapper_Factory.create(), AppointmentDetailsConversationMapper_Factory.create(), ServiceConfigSnapshotMapper_Factory.create(), appointmentGroupMapperProvider);
        // Unwrapped, so each request through a map yields a new AppointmentDetailsViewModel with
        // fresh get and flow use cases.
        this.appointmentDetailsViewModelProvider = AppointmentDetailsViewModel_Factory.create(getAppointmentDetailsUseCaseProvider, flowAppointmentDetailsUseCaseProvider, appointmentDetailsMapperProvider);
        this.getAppointmentStatusUseCaseProvider = GetAppointmentStatusUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, provideIAppointmentDetailsRepositoryProvider);
        this.parentAppointmentDetailsViewModelProvider = ParentAppointmentDetailsViewModel_Factory.create(getAppointmentStatusUseCaseProvider);
        // The parent view model is memoized, so every request for
        // ParentAppointmentDetailsViewModel.class returns one instance for the life of this
        // component.
        this.provideParentAppointmentDetailsViewModelProvider = DoubleCheck.provider((Provider) parentAppointmentDetailsViewModelProvider);
        // The details SummaryApi takes the operation factory, both memoized caches in
        // live-then-archive order and the summary entity mapper.
        this.summaryApiProvider2 = com.elravia.telemed.components.appointment_details.data.source.summaries.SummaryApi_Factory.create(apolloOperationFactoryProvider, bindDetailsCacheProvider, bindDetailsArchiveCacheProvider, summaryEntityMapperProvider);
        this.provideSummariesApiProvider = DoubleCheck.provider((Provider) summaryApiProvider2);
        // SummaryViewModel talks to the API directly rather than through a use case, so it
        // receives the executor and UI scheduler itself; it is not memoized.
        this.summaryViewModelProvider = SummaryViewModel_Factory.create(provideSummariesApiProvider, workThreadExecutorProvider, UIExecutionThreadProvider);
        // PrescriptionApi follows the same pattern as the details SummaryApi, without a mapper,
        // and feeds OldPrescriptionsViewModel, which also takes the executor and UI scheduler
        // directly.
        this.prescriptionApiProvider = PrescriptionApi_Factory.create(apolloOperationFactoryProvider, bindDetailsCacheProvider, bindDetailsArchiveCacheProvider);
        this.providePrescriptionApiProvider = DoubleCheck.provider((Provider) prescriptionApiProvider);
        this.oldPrescriptionsViewModelProvider = OldPrescriptionsViewModel_Factory.create(providePrescriptionApiProvider, workThreadExecutorProvider, UIExecutionThreadProvider);
        // Five converters are created fresh for every subjects view model, alongside the shared
        // get and flow use case providers.
        this.appointmentDetailSubjectsViewModelProvider = AppointmentDetailSubjectsViewModel_Factory.create(ParticipantDetailsConverter_Factory.create(), RegardingDetailsConverter_Factory.create(), ScheduleDetailsConverter_Factory.create(), ServiceDetailsConverter_Factory.create(), AppointmentIdDetailsApiModelConverter_Factory.create(), getAppointmentDetailsUseCaseProvider, flowAppointmentDetailsUseCaseProvider);
        // The call tick use case takes no repository, only the executor and UI scheduler.
        this.flowCallTickTimeUseCaseProvider = FlowCallTickTimeUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider);
        this.sessionManagerProvider = new SessionManagerProvider(appComponentApi);
        this.resourcesProvider = new ResourcesProvider(appComponentApi);
        // The contact-name use case needs the memoized repository, the session manager and Android
        // resources in addition to the threading pair.
        this.flowDetailsContactPersonNameProvider = FlowDetailsContactPersonName_Factory.create(provideIAppointmentDetailsRepositoryProvider, sessionManagerProvider, resourcesProvider, workThreadExecutorProvider, UIExecutionThreadProvider);
        this.conversationsRepositoryProvider = new ConversationsRepositoryProvider(conversationPushComponentApiParam);
        this.startConversationUseCaseProvider = StartConversationUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, sessionManagerProvider, conversationsRepositoryProvider);
        this.participantMapperProvider = ParticipantMapper_Factory.create(UserMapper_Factory.create());
        this.conversationMapperProvider = ConversationMapper_Factory.create(participantMapperProvider, ConversationStatusHistoryMapper_Factory.create());
        // The call view model gathers ten dependencies, including two call-time mappers created
        // without inputs and the session manager.
        this.appointmentCallViewModelProvider = AppointmentCallViewModel_Factory.create(flowAppointmentDetailsUseCaseProvider, flowCallTickTimeUseCaseProvider, flowDetailsContactPersonNameProvider, startConversationUseCaseProvider, getAppointmentDetailsUseCaseProvider, conversationMapperProvider, appointmentDetailsMapperProvider, CallTimeMapper_Factory.create(), CallTimeTickMapper_Factory.create(), sessionManagerProvider);
        // Memoized, so the call fragment and any other consumer resolving
        // AppointmentCallViewModel.class share one view model.
        this.provideAppointmentCallViewModelProvider = DoubleCheck.provider((Provider) appointmentCallViewModelProvider);
        // The cancel, close and closing-data use cases all read the repository from the close
        // component, and each feeds its own unwrapped view model.
        this.provideAppointmentCloseRepositoryProvider = new AppointmentCloseRepositoryProvider(appointmentCloseComponentApiParam);
        this.cancelAppointmentUseCaseProvider = CancelAppointmentUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, provideAppointmentCloseRepositoryProvider);
        this.appointmentCancelViewModelProvider = AppointmentCancelViewModel_Factory.create(cancelAppointmentUseCaseProvider);
        this.closeAppointmentUseCaseProvider = CloseAppointmentUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, provideAppointmentCloseRepositoryProvider);
        this.appointmentCloseViewModelProvider = AppointmentCloseViewModel_Factory.create(closeAppointmentUseCaseProvider);
        this.flowAppointmentClosingDataUseCaseProvider = FlowAppointmentClosingDataUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, provideAppointmentCloseRepositoryProvider);
        this.appointmentClosingDataViewModelProvider = AppointmentClosingDataViewModel_Factory.create(flowAppointmentClosingDataUseCaseProvider);
        // Built at the end of initialize because initialize2 passes it, with
        // assignToGroupUseCaseProvider, into EditAssigneeViewModel.
        this.assignToMeUseCaseProvider = AssignToMeUseCase_Factory.create(appointmentDetailsRepositoryProvider, workThreadExecutorProvider, UIExecutionThreadProvider);
    }

    /**
     * Second half of the wiring. It relies on initialize having set, among others, the executor,
     * both schedulers, the session manager and the summary, prescription and details repository
     * providers.
     */
    private void initialize2(final AppComponentApi appComponentApi, final AppointmentListComponentApi appointmentListComponentApiParam, final AppointmentFiltersComponentApi appointmentFiltersComponentApiParam, final ConversationPushComponentApi conversationPushComponentApiParam, final AppointmentPushComponentApi appointmentPushComponentApiParam, final AppointmentCloseComponentApi appointmentCloseComponentApiParam, final AppointmentGroupComponentApi appointmentGroupComponentApiParam) {
        this.assignToGroupUseCaseProvider = AssignToGroupUseCase_Factory.create(appointmentDetailsRepositoryProvider, workThreadExecutorProvider, UIExecutionThreadProvider);
        this.editAssigneeViewModelProvider = EditAssigneeViewModel_Factory.create(assignToMeUseCaseProvider, assignToGroupUseCaseProvider, sessionManagerProvider);
        // Memoized, so the edit-assignee view model keeps one instance across every lookup of its
        // class.
        this.provideEditAssigneeViewModelProvider = DoubleCheck.provider((Provider) editAssigneeViewModelProvider);
        this.prescriptionMapperProvider = PrescriptionMapper_Factory.create(DrugMapper_Factory.create());
        this.flowPrescriptionsUseCaseProvider = FlowPrescriptionsUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, providePrescriptionsRepositoryProvider);
        this.createPrescriptionUseCaseProvider = CreatePrescriptionUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, providePrescriptionsRepositoryProvider);
        this.updatePrescriptionUseCaseProvider = UpdatePrescriptionUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, providePrescriptionsRepositoryProvider);
        this.deletePrescriptionUseCaseProvider = DeletePrescriptionUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, providePrescriptionsRepositoryProvider);
        // The prescriptions view model combines a drug-based mapper with the flow, create, update
        // and delete use cases, which all share the memoized prescriptions repository.
        this.prescriptionsViewModelProvider = PrescriptionsViewModel_Factory.create(prescriptionMapperProvider, flowPrescriptionsUseCaseProvider, createPrescriptionUseCaseProvider, updatePrescriptionUseCaseProvider, deletePrescriptionUseCaseProvider);
        this.providePrescriptionsViewModelProvider = DoubleCheck.provider((Provider) prescriptionsViewModelProvider);
        this.prescriptionItemModelConverterProvider = PrescriptionItemModelConverter_Factory.create(PrescriptionItemModelCreator_Factory.create(), PrescriptionModelCreator_Factory.create());
        // Each add, remove and set use case builds its own item creator from the factory and takes
        // no repository, only the executor and UI scheduler.
        this.addPrescriptionUseCaseProvider = AddPrescriptionUseCase_Factory.create(PrescriptionItemModelCreator_Factory.create(), workThreadExecutorProvider, UIExecutionThreadProvider);
        this.removePrescriptionUseCaseProvider = RemovePrescriptionUseCase_Factory.create(PrescriptionItemModelCreator_Factory.create(), workThreadExecutorProvider, UIExecutionThreadProvider);
        this.setPrescriptionItemUseCaseProvider = SetPrescriptionItemUseCase_Factory.create(PrescriptionItemModelCreator_Factory.create(), workThreadExecutorProvider, UIExecutionThreadProvider);
        // The adapter view model is unwrapped, so every request for
        // PrescriptionsAdapterViewModel.class yields a new instance with new use cases.
        this.prescriptionsAdapterViewModelProvider = PrescriptionsAdapterViewModel_Factory.create(prescriptionItemModelConverterProvider, PrescriptionItemModelCreator_Factory.create(), addPrescriptionUseCaseProvider, removePrescriptionUseCaseProvider, setPrescriptionItemUseCaseProvider);
        this.summaryMapperProvider = SummaryMapper_Factory.create(VitalsMapper_Factory.create(), AnamnesisMapper_Factory.create(), RashMapper_Factory.create(), DiagnosticMapper_Factory.create());
        this.getSummaryUseCaseProvider = GetSummaryUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, provideSummaryRepositoryProvider);
        this.updateSummaryUseCaseProvider = UpdateSummaryUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, provideSummaryRepositoryProvider);
        this.createSummaryUseCaseProvider = CreateSummaryUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, provideSummaryRepositoryProvider);
        this.getMaxSummaryLengthUseCaseProvider = GetMaxSummaryLengthUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, provideSummaryRepositoryProvider);
        // The dropdown view model combines a four-part summary mapper with the get, update, create
        // and max-length use cases, all backed by the memoized summary repository.
        this.summaryDropdownViewModelProvider = SummaryDropdownViewModel_Factory.create(summaryMapperProvider, getSummaryUseCaseProvider, updateSummaryUseCaseProvider, createSummaryUseCaseProvider, getMaxSummaryLengthUseCaseProvider);
        this.provideSummaryDropdownViewModelProvider = DoubleCheck.provider((Provider) summaryDropdownViewModelProvider);
        this.summaryItemModelConverterProvider = SummaryItemModelConverter_Factory.create(SummaryItemModelCreator_Factory.create(), SummaryModelCreator_Factory.create());
        this.toggleSummaryUseCaseProvider = ToggleSummaryUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider);
        this.addSummaryUseCaseProvider = AddSummaryUseCase_Factory.create(SummaryItemModelCreator_Factory.create(), workThreadExecutorProvider, UIExecutionThreadProvider);
        this.deleteDiagnosticUseCaseProvider = DeleteDiagnosticUseCase_Factory.create(SummaryItemModelCreator_Factory.create(), workThreadExecutorProvider, UIExecutionThreadProvider);
        this.setDiagnosticItemUseCaseProvider = SetDiagnosticItemUseCase_Factory.create(SummaryItemModelCreator_Factory.create(), workThreadExecutorProvider, UIExecutionThreadProvider);
        this.setSummaryItemUseCaseProvider = SetSummaryItemUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider);
        // The summary adapter view model takes six collaborators: the item converter and five
        // item-level use cases, none of which use a repository.
        this.summaryAdapterViewModelProvider = SummaryAdapterViewModel_Factory.create(summaryItemModelConverterProvider, toggleSummaryUseCaseProvider, addSummaryUseCaseProvider, deleteDiagnosticUseCaseProvider, setDiagnosticItemUseCaseProvider, setSummaryItemUseCaseProvider);
        this.provideSummaryAdapterViewModelProvider = DoubleCheck.provider((Provider) summaryAdapterViewModelProvider);
        this.groupAppointmentRepositoryProvider = new GroupAppointmentRepositoryProvider(appointmentGroupComponentApiParam);
        this.appointmentPushRepositoryProvider = new AppointmentPushRepositoryProvider(appointmentPushComponentApiParam);
        // The navigation use cases run with the IO scheduler and draw on the group, push and
        // details repositories.
        this.navigateAppointmentGroupUseCaseProvider = NavigateAppointmentGroupUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider, groupAppointmentRepositoryProvider, appointmentPushRepositoryProvider);
        this.getClinicianAppointmentNavigationDetailsUseCaseProvider = GetClinicianAppointmentNavigationDetailsUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider, provideIAppointmentDetailsRepositoryProvider);
        this.flowAppointmentGroupUpdatesUseCaseProvider = FlowAppointmentGroupUpdatesUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider, sessionManagerProvider, groupAppointmentRepositoryProvider);
        this.navigationViewModelProvider = NavigationViewModel_Factory.create(navigateAppointmentGroupUseCaseProvider, getClinicianAppointmentNavigationDetailsUseCaseProvider, flowAppointmentGroupUpdatesUseCaseProvider);
        this.provideOldCommonViewModelProvider = DoubleCheck.provider((Provider) CommonViewModel_Factory.create());
        // Unlike mapOfClassOfAndProviderOfViewModel(), this map provider is built once and feeds
        // AppointmentDetailsViewModelFactory. Its sixteen keys must stay in step with that method,
        // or the two factories would resolve different sets of classes.
        this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(16).put(AppointmentDetailsViewModel.class, (Provider) appointmentDetailsViewModelProvider).put(ParentAppointmentDetailsViewModel.class, provideParentAppointmentDetailsViewModelProvider).put(SummaryViewModel.class, (Provider) summaryViewModelProvider).put(OldPrescriptionsViewModel.class, (Provider) oldPrescriptionsViewModelProvider).put(AppointmentDetailSubjectsViewModel.class, (Provider) appointmentDetailSubjectsViewModelProvider).put(AppointmentCallViewModel.class, provideAppointmentCallViewModelProvider).put(AppointmentCancelViewModel.class, (Provider) appointmentCancelViewModelProvider).put(AppointmentCloseViewModel.class, (Provider) appointmentCloseViewModelProvider).put(AppointmentClosingDataViewModel.class, (Provider) appointmentClosingDataViewModelProvider).put(EditAssigneeViewModel.class, provideEditAssigneeViewModelProvider).put(PrescriptionsViewModel.class, providePrescriptionsViewModelProvider).put(PrescriptionsAdapterViewModel.class, (Provider) prescriptionsAdapterViewModelProvider).put(SummaryDropdownViewModel.class, provideSummaryDropdownViewModelProvider).put(SummaryAdapterViewModel.class, provideSummaryAdapterViewModelProvider).put(NavigationViewModel.class, (Provider) navigationViewModelProvider).put(CommonViewModel.class, provideOldCommonViewModelProvider).build();
        this.appointmentDetailsViewModelFactoryProvider = DoubleCheck.provider(AppointmentDetailsViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
        // The LiveData comes from a module method without inputs and is memoized, so one LiveData
        // is shared by all callers.
        this.providesShowDetailsAfterCallLiveDataProvider = DoubleCheck.provider(AppointmentDetailsModule_ProvidesShowDetailsAfterCallLiveDataFactory.create());
    }

    /**
     * Returns the memoized repository, so repeated calls and the use cases inside this component
     * all see the same object.
     */
    @Override
    public IAppointmentDetailsRepository appointmentDetailsRepository() {
        return provideIAppointmentDetailsRepositoryProvider.get();
    }

    /**
     * Same memoized summary repository the summary use cases use.
     */
    @Override
    public ISummaryRepository summaryRepository() {
        return provideSummaryRepositoryProvider.get();
    }

    /**
     * Same memoized prescriptions repository the prescription use cases use.
     */
    @Override
    public IPrescriptionsRepository prescriptionsRepository() {
        return providePrescriptionsRepositoryProvider.get();
    }

    /**
     * The same navigator instance injected into the parent, tabs and edit-assignee fragments.
     */
    @Override
    public DetailsNavigator providesDetailsNavigator() {
        return providesDetailsNavigatorProvider.get();
    }

    /**
     * The memoized factory that fragments receive; its map holds providers, so no view model is
     * built until the factory asks for one.
     */
    @Override
    public AppointmentDetailsViewModelFactory appointmentDetailsViewModelFactory() {
        return appointmentDetailsViewModelFactoryProvider.get();
    }

    /**
     * Every call returns the one shared LiveData, so writers and observers must agree on what each
     * value means.
     */
    @Override
    public MutableLiveData<Boolean> detailsAfterCallEndLiveData() {
        return providesShowDetailsAfterCallLiveDataProvider.get();
    }

    @Override
    public void inject(AppointmentDetailSubjectsFragment fragment) {
        injectAppointmentDetailSubjectsFragment(fragment);
    }

    @Override
    public void inject(ParentAppointmentDetailsFragment fragment) {
        injectParentAppointmentDetailsFragment(fragment);
    }

    @Override
    public void inject(AppointmentTabsFragment fragment) {
        injectAppointmentTabsFragment(fragment);
    }

    @Override
    public void inject(SummaryOldFragment oldFragment) {
        injectSummaryOldFragment(oldFragment);
    }

    @Override
    public void inject(SummaryFragment fragment) {
        injectSummaryFragment(fragment);
    }

    @Override
    public void inject(PrescriptionsOldFragment oldFragment) {
        injectPrescriptionsOldFragment(oldFragment);
    }

    @Override
    public void inject(PrescriptionsFragment fragment) {
        injectPrescriptionsFragment(fragment);
    }

    @Override
    public void inject(AppointmentCallFragment fragment) {
        injectAppointmentCallFragment(fragment);
    }

    @Override
    public void inject(GroupNavigationBottomSheetFragment fragment) {
        injectGroupNavigationBottomSheetFragment(fragment);
    }

    @Override
    public void inject(BaseConversationFragment fragment) {
    }

    @Override
    public void inject(BaseDetailsFragment fragment) {
        injectBaseDetailsFragment(fragment);
    }

    @Override
    public void inject(AppointmentEditAssigneeFragment fragment) {
        injectAppointmentEditAssigneeFragment(fragment);
    }

    /**
     * Sets the base view-model factory first, then six row delegates: five are constructed anew on
     * each injection, and the schedule delegate comes from detailSubjectScheduleDelegate().
     * Injecting the same fragment twice replaces all of them with new objects.
     */
    private AppointmentDetailSubjectsFragment injectAppointmentDetailSubjectsFragment(AppointmentDetailSubjectsFragment instance) {
        BaseDetailsFragment_MembersInjector.injectDetailsViewModelFactory(instance, appointmentDetailsViewModelFactoryProvider.get());
        AppointmentDetailSubjectsFragment_MembersInjector.injectDetailSubjectClosedStatusDelegate(instance, new DetailSubjectClosedStatusDelegate());
        AppointmentDetailSubjectsFragment_MembersInjector.injectDetailSubjectGenderDelegate(instance, new DetailSubjectGenderDelegate());
        AppointmentDetailSubjectsFragment_MembersInjector.injectDetailSubjectScheduleDelegate(instance, detailSubjectScheduleDelegate());
        AppointmentDetailSubjectsFragment_MembersInjector.injectDetailSubjectArticleDelegate(instance, new DetailSubjectArticleDelegate());
        AppointmentDetailSubjectsFragment_MembersInjector.injectDetailSubjectHeaderDelegate(instance, new DetailSubjectHeaderDelegate());
        AppointmentDetailSubjectsFragment_MembersInjector.injectDetailSubjectDelegate(instance, new DetailSubjectDelegate());
        // Reads the user-type provider from the app component again, separately from the read
        // inside detailSubjectScheduleDelegate(), so the upstream method is called twice per
        // injection.
        AppointmentDetailSubjectsFragment_MembersInjector.injectUserTypeProvider(instance, Preconditions.checkNotNullFromComponent(appComponentApi.userTypeProvider()));
        return instance;
    }

    /**
     * The main navigator comes straight from the app component on each injection, while the
     * details navigator is the memoized one.
     */
    private ParentAppointmentDetailsFragment injectParentAppointmentDetailsFragment(ParentAppointmentDetailsFragment instance) {
        BaseDetailsFragment_MembersInjector.injectDetailsViewModelFactory(instance, appointmentDetailsViewModelFactoryProvider.get());
        ParentAppointmentDetailsFragment_MembersInjector.injectMainNavigator(instance, Preconditions.checkNotNullFromComponent(appComponentApi.mainNavigator()));
        ParentAppointmentDetailsFragment_MembersInjector.injectDetailsNavigator(instance, providesDetailsNavigatorProvider.get());
        return instance;
    }

    private AppointmentTabsFragment injectAppointmentTabsFragment(AppointmentTabsFragment instance) {
        BaseDetailsFragment_MembersInjector.injectDetailsViewModelFactory(instance, appointmentDetailsViewModelFactoryProvider.get());
        AppointmentTabsFragment_MembersInjector.injectDetailsNavigator(instance, providesDetailsNavigatorProvider.get());
        return instance;
    }

    /**
     * Both summary fragments receive two factories: the shared AppointmentDetailsViewModelFactory
     * and a ViewModelFactory built afresh by viewModelFactory(), backed by the same view-model
     * providers.
     */
    private SummaryOldFragment injectSummaryOldFragment(SummaryOldFragment instance) {
        BaseDetailsFragment_MembersInjector.injectDetailsViewModelFactory(instance, appointmentDetailsViewModelFactoryProvider.get());
        SummaryOldFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
        return instance;
    }

    private SummaryFragment injectSummaryFragment(SummaryFragment instance) {
        BaseDetailsFragment_MembersInjector.injectDetailsViewModelFactory(instance, appointmentDetailsViewModelFactoryProvider.get());
        SummaryFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
        return instance;
    }

    /**
     * Only the base factory is set here; no further members are injected into the old
     * prescriptions fragment.
     */
    private PrescriptionsOldFragment injectPrescriptionsOldFragment(PrescriptionsOldFragment instance) {
        BaseDetailsFragment_MembersInjector.injectDetailsViewModelFactory(instance, appointmentDetailsViewModelFactoryProvider.get());
        return instance;
    }

    private PrescriptionsFragment injectPrescriptionsFragment(PrescriptionsFragment instance) {
        BaseDetailsFragment_MembersInjector.injectDetailsViewModelFactory(instance, appointmentDetailsViewModelFactoryProvider.get());
        PrescriptionsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
        return instance;
    }

    /**
     * Analytics and the argument provider come from the app component, and
     * checkNotNullFromComponent throws if either is null.
     */
    private AppointmentCallFragment injectAppointmentCallFragment(AppointmentCallFragment instance) {
        BaseDetailsFragment_MembersInjector.injectDetailsViewModelFactory(instance, appointmentDetailsViewModelFactoryProvider.get());
        AppointmentCallFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponentApi.analytics()));
        AppointmentCallFragment_MembersInjector.injectArgumentProvider(instance, Preconditions.checkNotNullFromComponent(appComponentApi.argumentProvider()));
        return instance;
    }

    /**
     * Uses its own members injector and field rather than BaseDetailsFragment_MembersInjector, but
     * passes the same memoized factory.
     */
    private GroupNavigationBottomSheetFragment injectGroupNavigationBottomSheetFragment(GroupNavigationBottomSheetFragment instance) {
        GroupNavigationBottomSheetFragment_MembersInjector.injectAppointDetailsViewModelFactory(instance, appointmentDetailsViewModelFactoryProvider.get());
        return instance;
    }

    private BaseDetailsFragment injectBaseDetailsFragment(BaseDetailsFragment instance) {
        BaseDetailsFragment_MembersInjector.injectDetailsViewModelFactory(instance, appointmentDetailsViewModelFactoryProvider.get());
        return instance;
    }

    private AppointmentEditAssigneeFragment injectAppointmentEditAssigneeFragment(AppointmentEditAssigneeFragment instance) {
        BaseDetailsFragment_MembersInjector.injectDetailsViewModelFactory(instance, appointmentDetailsViewModelFactoryProvider.get());
        AppointmentEditAssigneeFragment_MembersInjector.injectDetailsNavigator(instance, providesDetailsNavigatorProvider.get());
        return instance;
    }

    /**
     * Collects the seven upstream interfaces; each setter returns the builder, so calls can be
     * chained in any order before build().
     */
    public static final class Builder {
        private AppComponentApi appComponentApi;

        private AppointmentListComponentApi appointmentListComponentApi;

        private AppointmentFiltersComponentApi appointmentFiltersComponentApi;

        private ConversationPushComponentApi conversationPushComponentApi;

        private AppointmentPushComponentApi appointmentPushComponentApi;

        private AppointmentCloseComponentApi appointmentCloseComponentApi;

        private AppointmentGroupComponentApi appointmentGroupComponentApi;

        /**
         * Private; builder() is the only way to obtain one.
         */
        private Builder() {
        }

        /**
         * Rejects null at once with a NullPointerException from Preconditions.checkNotNull; a
         * second call replaces the earlier value. The other six setters follow the same rule.
         */
        public Builder appComponentApi(AppComponentApi appComponentApi) {
            this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
            return this;
        }

        public Builder appointmentListComponentApi(AppointmentListComponentApi appointmentListComponentApi) {
            this.appointmentListComponentApi = Preconditions.checkNotNull(appointmentListComponentApi);
            return this;
        }

        public Builder appointmentFiltersComponentApi(AppointmentFiltersComponentApi appointmentFiltersComponentApi) {
            this.appointmentFiltersComponentApi = Preconditions.checkNotNull(appointmentFiltersComponentApi);
            return this;
        }

        public Builder conversationPushComponentApi(ConversationPushComponentApi conversationPushComponentApi) {
            this.conversationPushComponentApi = Preconditions.checkNotNull(conversationPushComponentApi);
            return this;
        }

        public Builder appointmentPushComponentApi(AppointmentPushComponentApi appointmentPushComponentApi) {
            this.appointmentPushComponentApi = Preconditions.checkNotNull(appointmentPushComponentApi);
            return this;
        }

        public Builder appointmentCloseComponentApi(AppointmentCloseComponentApi appointmentCloseComponentApi) {
            this.appointmentCloseComponentApi = Preconditions.checkNotNull(appointmentCloseComponentApi);
            return this;
        }

        public Builder appointmentGroupComponentApi(AppointmentGroupComponentApi appointmentGroupComponentApi) {
            this.appointmentGroupComponentApi = Preconditions.checkNotNull(appointmentGroupComponentApi);
            return this;
        }

        /**
         * Checks every interface in declaration order, and checkBuilderRequirement throws an
         * IllegalStateException naming the first class that was never set, so no partly wired
         * component is built. Each call creates a separate component with its own memoized
         * instances; two components share only what the upstream interfaces return.
         */
        public AppointmentDetailsComponent build() {
            Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
            Preconditions.checkBuilderRequirement(appointmentListComponentApi, AppointmentListComponentApi.class);
            Preconditions.checkBuilderRequirement(appointmentFiltersComponentApi, AppointmentFiltersComponentApi.class);
            Preconditions.checkBuilderRequirement(conversationPushComponentApi, ConversationPushComponentApi.class);
            Preconditions.checkBuilderRequirement(appointmentPushComponentApi, AppointmentPushComponentApi.class);
            Preconditions.checkBuilderRequirement(appointmentCloseComponentApi, AppointmentCloseComponentApi.class);
            Preconditions.checkBuilderRequirement(appointmentGroupComponentApi, AppointmentGroupComponentApi.class);
            return new DaggerAppointmentDetailsComponent(appComponentApi, appointmentListComponentApi, appointmentFiltersComponentApi, conversationPushComponentApi, appointmentPushComponentApi, appointmentCloseComponentApi, appointmentGroupComponentApi);
        }
    }

    /**
     * Adapts one app-component method to the Provider interface. get() asks the app component
     * every time and caches nothing, so reuse depends on the upstream method; a null result throws
     * a NullPointerException. The other nested provider classes below work the same way over their
     * own upstream method.
     */
    private static class ApolloOperationFactoryProvider implements Provider<ApolloOperationFactory> {
        private final AppComponentApi appComponentApi;

        ApolloOperationFactoryProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public ApolloOperationFactory get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.apolloOperationFactory());
        }
    }

    /**
     * Supplies the UI scheduler; it is wired as UIExecutionThreadProvider and passed to most use
     * cases.
     */
    private static class UiThreadSchedulerProvider implements Provider<UIThreadScheduler> {
        private final AppComponentApi appComponentApi;

        UiThreadSchedulerProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public UIThreadScheduler get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.UIExecutionThread());
        }
    }

    /**
     * Supplies the IO scheduler for the flow-details and group-navigation use cases.
     */
    private static class IoWorkThreadSchedulerProvider implements Provider<IOWorkThreadScheduler> {
        private final AppComponentApi appComponentApi;

        IoWorkThreadSchedulerProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public IOWorkThreadScheduler get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.IOExecutionThread());
        }
    }

    private static class WorkThreadExecutorProvider implements Provider<WorkThreadExecutor> {
        private final AppComponentApi appComponentApi;

        WorkThreadExecutorProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public WorkThreadExecutor get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.workThreadExecutor());
        }
    }

    /**
     * Database adapter shared by all four caches; because it is not memoized, each cache
     * construction calls appointmentDatabase() again.
     */
    private static class AppointmentDatabaseProvider implements Provider<AppointmentDatabase> {
        private final AppComponentApi appComponentApi;

        AppointmentDatabaseProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public AppointmentDatabase get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.appointmentDatabase());
        }
    }

    private static class NetworkProviderProvider implements Provider<NetworkProvider> {
        private final AppComponentApi appComponentApi;

        NetworkProviderProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public NetworkProvider get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.networkProvider());
        }
    }

    private static class ResourcesProvider implements Provider<Resources> {
        private final AppComponentApi appComponentApi;

        ResourcesProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public Resources get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.resources());
        }
    }

    /**
     * Session manager adapter; every consumer gets whatever sessionManager() returns at the moment
     * its object is built.
     */
    private static class SessionManagerProvider implements Provider<IJwtSessionManager> {
        private final AppComponentApi appComponentApi;

        SessionManagerProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public IJwtSessionManager get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.sessionManager());
        }
    }

    /**
     * Reads from ConversationPushComponentApi rather than the app component, which is why it holds
     * that interface.
     */
    private static class ConversationsRepositoryProvider implements Provider<IConversationRepository> {
        private final ConversationPushComponentApi conversationPushComponentApi;

        ConversationsRepositoryProvider(ConversationPushComponentApi conversationPushComponentApi) {
            this.conversationPushComponentApi = conversationPushComponentApi;
        }

        @Override
        public IConversationRepository get() {
            return Preconditions.checkNotNullFromComponent(conversationPushComponentApi.conversationsRepository());
        }
    }

    /**
     * Reads the close repository from AppointmentCloseComponentApi each time one of the three
     * close use cases is built.
     */
    private static class AppointmentCloseRepositoryProvider implements Provider<IAppointmentCloseRepository> {
        private final AppointmentCloseComponentApi appointmentCloseComponentApi;

        AppointmentCloseRepositoryProvider(AppointmentCloseComponentApi appointmentCloseComponentApi) {
            this.appointmentCloseComponentApi = appointmentCloseComponentApi;
        }

        @Override
        public IAppointmentCloseRepository get() {
            return Preconditions.checkNotNullFromComponent(appointmentCloseComponentApi.provideAppointmentCloseRepository());
        }
    }

    private static class RoomQueryFactoryProvider implements Provider<RoomQueryFactory> {
        private final AppComponentApi appComponentApi;

        RoomQueryFactoryProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public RoomQueryFactory get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.roomQueryFactory());
        }
    }

    /**
     * Context adapter; its only consumer is the navigator module method, which is memoized, so it
     * is called at most once per component.
     */
    private static class ContextProvider implements Provider<Context> {
        private final AppComponentApi appComponentApi;

        ContextProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.context());
        }
    }

    /**
     * Reads the group repository from AppointmentGroupComponentApi for the navigate and
     * group-updates use cases.
     */
    private static class GroupAppointmentRepositoryProvider implements Provider<IGroupAppointmentRepository> {
        private final AppointmentGroupComponentApi appointmentGroupComponentApi;

        GroupAppointmentRepositoryProvider(AppointmentGroupComponentApi appointmentGroupComponentApi) {
            this.appointmentGroupComponentApi = appointmentGroupComponentApi;
        }

        @Override
        public IGroupAppointmentRepository get() {
            return Preconditions.checkNotNullFromComponent(appointmentGroupComponentApi.groupAppointmentRepository());
        }
    }

    /**
     * Reads the push repository from AppointmentPushComponentApi; only the group navigation use
     * case consumes it.
     */
    private static class AppointmentPushRepositoryProvider implements Provider<IAppointmentPushRepository> {
        private final AppointmentPushComponentApi appointmentPushComponentApi;

        AppointmentPushRepositoryProvider(AppointmentPushComponentApi appointmentPushComponentApi) {
            this.appointmentPushComponentApi = appointmentPushComponentApi;
        }

        @Override
        public IAppointmentPushRepository get() {
            return Preconditions.checkNotNullFromComponent(appointmentPushComponentApi.appointmentPushRepository());
        }
    }
}
