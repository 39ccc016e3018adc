/*
 * Sends GraphQL operations built by the injected Apollo operation factory and turns the responses
 * into app models with the injected mappers. The size-limit query and both mutations go through
 * the inherited sendRequest before being returned. The file metadata subscription is returned
 * straight from the factory. Removal and comment editing build their inputs inside
 * Single.fromCallable, so the builders run only when a caller subscribes, and any builder
 * exception reaches the caller as a stream error.
 */
package com.elravia.telemed.components.file_manager.data.network

import com.elravia.telemed.apollo.FileMetaDataSubscription
import com.elravia.telemed.apollo.GetUploadFileSizeLimitQuery
import com.elravia.telemed.apollo.RemoveFileMutation
import com.elravia.telemed.apollo.UpdateFileMutation
import com.elravia.telemed.apollo.type.ClientType
import com.elravia.telemed.apollo.type.EditableFileInput
import com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper.FileMetaDataFragmentMapper
import com.elravia.telemed.components.appointments.data.model.FileMetaDataApiModel
import com.elravia.telemed.components.file_manager.data.mapper.graphql_mapper.AttachmentsApiMapper
import com.elravia.telemed.components.file_manager.data.mapper.graphql_mapper.GetUploadFileSizeLimitQueryDataMapper
import com.elravia.telemed.core.base.data.network.BaseApi
import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.network.ApolloOperationFactory

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class FileManagerApi @Inject constructor(
        networkProvider: NetworkProvider,
        private val apolloOperationFactory: ApolloOperationFactory,
        private val getUploadFileSizeLimitQueryDataMapper: GetUploadFileSizeLimitQueryDataMapper,
        private val attachmentsApiMapper: AttachmentsApiMapper,
        private val fileMetaDataFragmentMapper: FileMetaDataFragmentMapper
) : BaseApi(networkProvider), IFileManagerApi {

    /**
     * Limits are requested for the PATIENT_PORTAL client type only; the mapper converts the query
     * data into a map of String keys to Long values.
     */
    override fun getUploadFileSizeLimit(): Single<Map<String, Long>> {
        return GetUploadFileSizeLimitQuery.builder()
                .clientType(ClientType.PATIENT_PORTAL).build()
                .let { apolloOperationFactory.createQuery(it) }
                .map(getUploadFileSizeLimitQueryDataMapper)
                .let { sendRequest(it) }
    }

    override fun listenFileMetaDataByAppointmentId(appointmentId: String): Flowable<FileMetaDataApiModel> {
        return apolloOperationFactory.createSubscription(
                FileMetaDataSubscription.builder()
                        .apptId(appointmentId)
                        .build()
        )
                .map {
                    // Each subscription event is reduced to its file metadata fragment and mapped
                    // one to one, so the Flowable emits one FileMetaDataApiModel per server
                    // update.
                    attachmentsApiMapper.map(it.fileUpdate().fragments().fileMetaDataFragment())
                }
    }

    override fun updateFileMetaData(fileMetaData: FileMetaDataApiModel): Single<FileMetaDataApiModel> {

        error("Not realised")
    }

    /**
     * The mutation's response is discarded with ignoreElement, so callers see only completion or
     * an error.
     */
    override fun removeFileMetaData(appointmentId: String, fileMetaDataId: Int): Completable {
        return Single.fromCallable {
            RemoveFileMutation.builder()
                    .apptId(appointmentId)
                    .metaId(fileMetaDataId)
                    .build()
        }
                .flatMapCompletable { mutation ->
                    apolloOperationFactory.createMutation(mutation).ignoreElement()
                            .let { sendRequest(it) }
                }
    }

    /**
     * The input carries only the appointment id, metadata id and new comment; the server's updated
     * record is mapped back and returned.
     */
    override fun updateFileMetaDataComment(appointmentId: String, fileMetaDataId: Int, comment: String): Single<FileMetaDataApiModel> {

        return Single.fromCallable {
            EditableFileInput.builder()
                    .appointmentId(appointmentId)
                    .metaDataId(fileMetaDataId)
                    .comment(comment)
                    .build()
        }
                .flatMap { editableFileInput ->
                    UpdateFileMutation(editableFileInput)
                            .let { apolloOperationFactory.createMutation(it) }
                            .let { sendRequest(it) }
                }
                .map {
                    // If updateFile, its fragments or the metadata fragment is null, the !! throws
                    // a NullPointerException, which map delivers to subscribers as an error
                    // instead of a model.
                    it.updateFile()?.fragments()?.fileMetaDataFragment()!!.let { fileMetaDataFragmentMapper.map(it) }
                }
    }
}
