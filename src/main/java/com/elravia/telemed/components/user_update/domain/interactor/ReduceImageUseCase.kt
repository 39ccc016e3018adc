/*
 * Turns an image file into a small square Bitmap for a profile picture. The file is decoded at a
 * reduced power-of-two sample size, its EXIF orientation is read, and it is centre-cropped,
 * rotated and scaled so its side is at most MAX_SIDE_LENGTH. All of this runs inside a Single on
 * the work executor, so no file or bitmap work happens until subscription.
 */
package com.elravia.telemed.components.user_update.domain.interactor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix

import androidx.exifinterface.media.ExifInterface

import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import com.elravia.telemed.core.utils.FemiLogger

import io.reactivex.Single

import java.io.File

import javax.inject.Inject

import kotlin.math.max
import kotlin.math.min

class ReduceImageUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler
) : SingleUseCase<Bitmap, ReduceImageUseCase.Params>(workThreadExecutor, scheduler) {

    private val logger = FemiLogger.getLogger(ReduceImageUseCase::class.java)

    /**
     * Final side length in pixels of the output square. Smaller crops are left at their size and
     * never enlarged.
     */
    private val MAX_SIDE_LENGTH = 130
    /**
     * Upper bound for the longest side after sampled decoding, which keeps memory low before
     * cropping.
     */
    private val MAX_DECODED_SIDE_LENGTH = 512

    override fun buildUseCaseObservable(params: Params): Single<Bitmap> {
        // fromCallable defers the decoding until subscription and turns any thrown exception into
        // onError.
        return Single.fromCallable {
            val bitmap = decodeBitmapFromFile(params.file)
            val rotation = rotation(params.file)
            cropSquareAndRotate(bitmap, rotation)
        }
    }

    private fun decodeBitmapFromFile(file: File): Bitmap {
        val options = BitmapFactory.Options()
        // The first pass only fills outWidth and outHeight, without allocating pixels, so the
        // sample size can be computed from them.
        options.inJustDecodeBounds = true

        BitmapFactory.decodeFile(file.path, options)
        options.inSampleSize = calculateInSampleSize(options)
        // This must be reset, or the second decode would again return no pixels.
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(file.path, options)
    }

    // Power-of-two sample size that brings the longest side down to MAX_DECODED_SIDE_LENGTH
    private fun calculateInSampleSize(options: BitmapFactory.Options): Int {
        val (height, width) = options.outHeight to options.outWidth

        var inSampleSize = 1
        var longest = max(width, height)

        // Example: for 4000x3000, longest goes 4000, 2000, 1000, 500, so inSampleSize is 8 and the
        // decoded image is about 500x375.
        while (longest > MAX_DECODED_SIDE_LENGTH) {
            inSampleSize *= 2
            longest /= 2
        }
        return inSampleSize
    }

    /**
     * Maps the EXIF orientation to clockwise degrees. Any other orientation value, including
     * flips, or any read error gives 0.
     */
    private fun rotation(file: File): Int {
        var rotationInDegrees = 0
        try {
            val exif = ExifInterface(file.path)

            when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    rotationInDegrees = 90
                }
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    rotationInDegrees = 180
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    rotationInDegrees = 270
                }
            }

        } catch (exception: Exception) {
            // Failure is logged and the image is used unrotated.
            logger.error(exception.message)
        }
        return rotationInDegrees
    }

    // Centre-crops to a square, rotates, and scales down to MAX_SIDE_LENGTH if larger
    private fun cropSquareAndRotate(source: Bitmap, rotation: Int): Bitmap {
        var matrix = Matrix()
        matrix.postRotate(rotation.toFloat())

        val (height, width) = source.height to source.width
        // The crop side is the shorter edge. Example: for 512x384, smallest is 384 and the x
        // offset is (512-384)/2 = 64.
        val smallest = min(width, height)
        // Example: 130/384 is about 0.339, so a 384 square comes out as 130x130.
        val scaleFactor = MAX_SIDE_LENGTH.toFloat() / smallest.toFloat()

        // A factor of 1 or more means the crop is already no larger than 130, so it is not
        // upscaled.
        if (scaleFactor < 1) {
            matrix.postScale(scaleFactor, scaleFactor)
        }
        // createBitmap crops in source coordinates first and then applies the rotation and scale,
        // with filtering on for smoother downscaling.
        return Bitmap.createBitmap(source, (width - smallest) / 2, (height - smallest) / 2, smallest, smallest, matrix, true)
    }

    /**
     * The private constructor forces creation through buildParams, and the file's existence is not
     * checked here.
     */
    class Params private constructor(val file: File) {

        companion object {
            fun buildParams(file: File): Params {
                return Params(file)
            }
        }
    }

}
