/*
 * Stores upload and download file records and file metadata in the Room-backed AppointmentDatabase
 * and exposes them as RxJava Flowable, Single and Completable streams. Reads take entities from a
 * dao, mostly wrapped by roomQueryFactory, and convert them with the matching mapper's map. Writes
 * convert models with reverse before the dao call. Saving a single upload or download record also
 * schedules WorkManager work keyed by the row id that upsert returns, and this happens only after
 * the upsert, inside the same Completable body.
 */
package com.elravia.telemed.components.file_manager.data.cache

import androidx.work.WorkManager

import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase
import com.elravia.telemed.components.appointments.data.cache.mapper.FileMetaDataEntityMapper
import com.elravia.telemed.components.appointments.data.model.FileMetaDataApiModel
import com.elravia.telemed.components.file_manager.data.cache.mapper.DownloadFileEntityMapper
import com.elravia.telemed.components.file_manager.data.cache.mapper.UploadFileEntityMapper
import com.elravia.telemed.components.file_manager.data.model.DownloadFileApiModel
import com.elravia.telemed.components.file_manager.data.model.UploadFileApiModel
import com.elravia.telemed.components.file_manager.data.network.retrofit.work_manager.scheduleDownload
import com.elravia.telemed.components.file_manager.data.network.retrofit.work_manager.scheduleUpload
import com.elravia.telemed.core.base.data.cache.RoomQueryFactory

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class FileManagerCache @Inject constructor(
    private val database: AppointmentDatabase,
    private val uploadFileEntityMapper: UploadFileEntityMapper,
    private val downloadFileEntityMapper: DownloadFileEntityMapper,
    private val fileMetaDataEntityMapper: FileMetaDataEntityMapper,
    private val roomQueryFactory: RoomQueryFactory
) : IFileManagerCache {

    /**
     * Re-emits the mapped upload list for roomId each time the dao's Flowable emits; the download
     * list below follows the same pattern.
     */
    override fun flowUploadFilesByRoomId(roomId: String): Flowable<List<UploadFileApiModel>> =
        roomQueryFactory.createFlowable(database.uploadFileDao().flowUploadFilesByRoomId(roomId))
            .map(uploadFileEntityMapper::map)

    override fun flowDownloadFilesByRoomId(roomId: String): Flowable<List<DownloadFileApiModel>> =
        roomQueryFactory.createFlowable(database.downloadFileDao().flowDownloadFilesByRoomId(roomId))
            .map(downloadFileEntityMapper::map)

    /**
     * Emits one DownloadFileApiModel rather than a list, because the dao query is keyed to a
     * single metadata id.
     */
    override fun flowDownloadFilesByMetaDataId(fileMetaDataId: Int): Flowable<DownloadFileApiModel> =
        roomQueryFactory.createFlowable(
            database.downloadFileDao().flowDownloadFilesByMetadataId(fileMetaDataId)
        ).map(downloadFileEntityMapper::map)

    /**
     * Uses the dao's Flowable directly without roomQueryFactory, so whatever the factory adds to
     * the other streams is not applied here.
     */
    override fun flowUploadFile(uploadFileId: Long): Flowable<UploadFileApiModel> =
        database.uploadFileDao().flowUploadFile(uploadFileId)
            .map(uploadFileEntityMapper::map)

    override fun getUploadFile(uploadFileId: Long): Single<UploadFileApiModel> =
        roomQueryFactory.createSingle {
            database.uploadFileDao().getUploadFileById(uploadFileId)
        }.map(uploadFileEntityMapper::map)

    override fun removeUploadFile(uploadFileId: Long): Completable =
        roomQueryFactory.createCompletable {
            database.uploadFileDao().removeUploadFile(uploadFileId)
        }

    // Stores the entity, keeps its generated id and schedules the upload work for it
    override fun saveUploadFile(uploadFile: UploadFileApiModel): Completable =
        roomQueryFactory.createCompletable(uploadFileEntityMapper.reverse(uploadFile)) {
            // upsert returns the stored row id; writing it back to it.id and passing it to
            // scheduleUpload ties the work to that row. If upsert throws, the later lines never
            // run, so no work is scheduled.
            val id = database.uploadFileDao().upsert(it)
            it.id = id
            WorkManager.getInstance().scheduleUpload(id)
        }

    override fun saveDownloadFile(downloadFile: DownloadFileApiModel): Completable =
        roomQueryFactory.createCompletable(downloadFileEntityMapper.reverse(downloadFile)) {
            // Same order as saveUploadFile: the row is stored first, then the download work is
            // scheduled with the returned id.
            val id = database.downloadFileDao().upsert(it)
            it.id = id
            WorkManager.getInstance().scheduleDownload(id)
        }

    /**
     * The whole mapped list goes to a single upsert call, and no transfer work is scheduled for
     * metadata.
     */
    override fun saveFileMetaDataList(fileMetaDataList: List<FileMetaDataApiModel>): Completable =
        roomQueryFactory.createCompletable(fileMetaDataEntityMapper.reverse(fileMetaDataList)) {
            database.fileMetaDataDao().upsert(it)
        }

    override fun getAllUploadFiles(): Single<List<UploadFileApiModel>> =
        roomQueryFactory.createSingle {
            database.uploadFileDao().getAllUploadFiles()
        }.map(uploadFileEntityMapper::map)

    /**
     * Unlike saveUploadFile, this bulk upsert passes the dao method reference directly, so it
     * neither writes ids back nor schedules upload work.
     */
    override fun saveUploadFiles(uploadFiles: List<UploadFileApiModel>): Completable =
        roomQueryFactory.createCompletable(uploadFileEntityMapper.reverse(uploadFiles),
            database.uploadFileDao()::upsert)

    override fun flowFileMetaDataByAppointmentId(appointmentId: String): Flowable<List<FileMetaDataApiModel>> =
        roomQueryFactory.createFlowable(
            database.fileMetaDataDao().flowFileMetaData(appointmentId)
        ).map(fileMetaDataEntityMapper::map)

    /**
     * Runs the same dao lookup and mapping as getUploadFile.
     */
    override fun getUploadFileById(uploadFileId: Long): Single<UploadFileApiModel> =
        roomQueryFactory.createSingle {
            database.uploadFileDao().getUploadFileById(uploadFileId)
        }.map(uploadFileEntityMapper::map)

    override fun getDownloadFileById(downloadFileId: Long): Single<DownloadFileApiModel> =
        roomQueryFactory.createSingle {
            database.downloadFileDao().getDownloadFile(downloadFileId)
        }.map(downloadFileEntityMapper::map)

    override fun removeFileMetaData(appointmentId: String, fileMetaDataId: Int): Completable =
        roomQueryFactory.createCompletable {
            database.fileMetaDataDao().delete(fileMetaDataId)
        }

    override fun getAppointmentIdByFileMetaDataId(fileMetaDataId: Int): Single<String> =
        roomQueryFactory.createSingle {
            // Reads the join row that links the metadata id to an appointment and returns only its
            // appointmentId.
            database.appointmentAndFileMetaDataJoinDao()
                .getByFileMetaDataId(fileMetaDataId).appointmentId
        }

    override fun removeLoadFilesByMetaDataId(fileMetaDataId: Int): Completable =
        roomQueryFactory.createCompletable {
            // runInTransaction makes both deletes commit together; if the download deletion
            // throws, the upload deletion is rolled back as well.
            database.runInTransaction {
                database.uploadFileDao().removeByFileMetaDataId(fileMetaDataId)
                database.downloadFileDao().removeByFileMetaDataId(fileMetaDataId)
            }
        }

    /**
     * Converts the entity with fileMetaDataEntityMapper, the same mapper used by the metadata list
     * stream.
     */
    override fun getFileMetaDataById(fileMetaDataId: Int): Single<FileMetaDataApiModel> =
        roomQueryFactory.createSingle { database.fileMetaDataDao().getFileMetaDataById(fileMetaDataId) }
            .map(fileMetaDataEntityMapper::map)

}
