/*
 * Provides a camera barcode scanner panel that slides up over its parent when the linked floating
 * action button is tapped, and slides back down on hide. The first show starts CameraX with a
 * back-camera preview and an image analyzer. Each frame goes through ML Kit, and barcode boxes are
 * mapped into view coordinates and tested against the clear window cut out by ViewportDrawable;
 * the outcome tints a status indicator through LiveData. Contained barcodes reach
 * barcodeResultListener only when two consecutive frames agree while the panel is open. linkWith,
 * lifecycleOwner and barcodeResultListener must be set before show is first called.
 */
package com.dortevia.mobile.ui.scanner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.dortevia.mobile.R
import com.dortevia.mobile.databinding.OneTapBarcodeScannerViewBinding
import com.dortevia.mobile.ext.hideSoftKeyboard
import com.dortevia.mobile.ui.OneTapDriver
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlin.math.max
import timber.log.Timber

@AndroidEntryPoint
class OneTapBarcodeScannerView : Hilt_OneTapBarcodeScannerView {

  companion object {
    /**
     * Length in milliseconds of both the slide and the fade animations in show and hide.
     */
    private const val SHOW_HIDE_DURATION = 200L
    /**
     * The accelerate and decelerate curves use an exponent of twice this factor, so 0.5 makes both
     * slides linear.
     */
    private const val INTERPOLATION_FACTOR = 0.5F
  }

  private val binding = OneTapBarcodeScannerViewBinding.bind(
    inflate(context, R.layout.one_tap_barcode_scanner_view, this)
  )

  /**
   * A 12 dp stroke converted to pixels; the analyzer also uses this width to enlarge barcode boxes
   * before the containment test.
   */
  private val viewport = ViewportDrawable(viewportStrokeWidth = resources.displayMetrics.density * 12)
  /**
   * Starts at NONE; the analyzer writes it and startCamera observes it to tint the barcodeInBounds
   * image.
   */
  private val barcodeDetectionStatus = MutableLiveData(BarcodeDetectionStatus.NONE)

  @Inject
  lateinit var barcodeScanner: BarcodeScanner

  private lateinit var linkedFAB: FloatingActionButton
  private lateinit var linkedOneTapDriver: OneTapDriver
  /**
   * Single background thread on which CameraX hands frames to BarcodeAnalyzer.
   */
  private val cameraExecutor = Executors.newSingleThreadExecutor()
  /**
   * Set only after a successful bind, so a failed bind lets the next show try again.
   */
  private var cameraStarted = false
  /**
   * The double-check listener forwards results only while this is OPEN.
   */
  var previewState: ScannerPreviewState = ScannerPreviewState.CLOSED
    private set

  lateinit var barcodeResultListener: (barcodes: List<Barcode>) -> Unit
  lateinit var lifecycleOwner: LifecycleOwner

  /**
   * When false, a frame counts only if exactly one barcode lies inside the viewport.
   */
  var detectMultiple = false

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  /**
   * Must run before show or hide, because both use the linked fab and driver.
   */
  fun linkWith(fab: FloatingActionButton, oneTapDriver: OneTapDriver) {
    linkedFAB = fab
    fab.setOnClickListener {
      show()
      rootView.hideSoftKeyboard()
    }
    linkedOneTapDriver = oneTapDriver
  }

  /**
   * Shows the barcode scanner via a bottom-to-top slide animation
   * and hides the linked fab with a fade animation.
   */
  fun show() {
    if (!cameraStarted) {
      startCamera()
    }
    // Read at call time, so the view must already have been measured.
    val height = measuredHeight.toFloat()
    val bottomMargin = (binding.scannerPreviewOverlay.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    // Slides up by the full height minus the overlay's bottom margin; for example, a height of
    // 1200 and a margin of 80 give a translationY of -1120.
    binding.root
      .animate()
      .setDuration(SHOW_HIDE_DURATION)
      .setInterpolator(DecelerateInterpolator(INTERPOLATION_FACTOR))
      .translationY(-height + bottomMargin)
      .start()

    // The fab becomes GONE only when its fade-out ends.
    linkedFAB
      .animate()
      .alpha(0f)
      .setDuration(SHOW_HIDE_DURATION)
      .withEndAction { linkedFAB.visibility = View.GONE }
      .start()

    linkedOneTapDriver.unfocus()
    previewState = ScannerPreviewState.OPEN
  }

  /**
   * Hides the barcode scanner via a top-to-bottom slide animation
   * and shows the linked fab with a fade animation.
   */
  fun hide() {
    binding.root
      .animate()
      .setDuration(SHOW_HIDE_DURATION)
      .setInterpolator(AccelerateInterpolator(INTERPOLATION_FACTOR))
      .translationY(0f)
      .start()

    // Made visible before the fade-in starts, since a GONE view would not show the alpha
    // animation.
    linkedFAB.visibility = View.VISIBLE
    linkedFAB
      .animate()
      .alpha(1f)
      .setDuration(SHOW_HIDE_DURATION)
      .start()
    previewState = ScannerPreviewState.CLOSED
  }

  /**
   * - clips the preview view to its outline
   * - sets the half-transparent viewport overlay
   */
  init {
    binding.previewView.setClipToOutline(true)
    // A hardware layer gives the overlay its own buffer, so the CLEAR paint in ViewportDrawable
    // erases only overlay pixels and the preview shows through the window.
    binding.scannerPreviewOverlay.setLayerType(LAYER_TYPE_HARDWARE, null)
    binding.scannerPreviewOverlay.setImageDrawable(viewport)
  }

  /**
   * - Opens the rear-facing camera's feed while providing the BarcodeAnalyzer
   * with input frames.
   * - Enables zoom funcationality
   */
  private fun startCamera() {
    val cameraProviderFuture: ListenableFuture<ProcessCameraProvider> = ProcessCameraProvider.getInstance(context)
    // LiveData delivers changes only while lifecycleOwner is at least started.
    barcodeDetectionStatus.observe(lifecycleOwner) {
      when (it) {
        BarcodeDetectionStatus.NONE -> binding.barcodeInBounds.setColorFilter(Color.RED)
        BarcodeDetectionStatus.DETECTED -> binding.barcodeInBounds.setColorFilter(Color.YELLOW)
        BarcodeDetectionStatus.CONTAINED -> binding.barcodeInBounds.setColorFilter(Color.GREEN)
        else -> Unit
      }
    }
    // Runs on the main executor once the provider future completes, and binding happens inside it.
    cameraProviderFuture.addListener(
      {
        val cameraProvider = cameraProviderFuture.get()
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(binding.previewView.surfaceProvider)

        // KEEP_ONLY_LATEST drops frames that arrive during analysis, so the scanner always works
        // on the newest frame.
        val imageAnalysis = ImageAnalysis.Builder()
          .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
          .build()
        // Wraps the public listener in the two-frame agreement check.
        val barcodeResultListener = generateDoubleCheckBarcodeListener(barcodeResultListener)
        val analyzer = BarcodeAnalyzer(barcodeScanner, barcodeResultListener, barcodeDetectionStatus)
        imageAnalysis.setAnalyzer(cameraExecutor, analyzer)

        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

        try {
          // Clears earlier bindings on the provider before binding preview and analysis to the
          // lifecycle owner.
          cameraProvider.unbindAll()
          val camera = cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview, imageAnalysis)
          cameraStarted = true
          setupCameraZoom(camera)
        } catch (e: Exception) {
          // Bind failures are only logged, and cameraStarted stays false.
          Timber.e(e)
        }
      },
      ContextCompat.getMainExecutor(context)
    )
  }

  /**
   * Sets a touch listener on the scanner view that allows the user to zoom
   * in or out by swiping up or down over the feed.
   */
  private fun setupCameraZoom(camera: Camera) {
    // Holds the last pointer Y between events and is captured by the listener closure.
    var startY: Float? = null
    binding.root.setOnTouchListener { view, event ->
      when (event.action) {
        MotionEvent.ACTION_DOWN -> {
          startY = event.rawY
        }
        MotionEvent.ACTION_MOVE -> {
          val startStartYCalc = startY
          val deltaY = startStartYCalc!! - event.rawY
          // Every 500 px of upward drag adds 1.0 to linear zoom; moving 50 px up from 0.2 requests
          // 0.3, and dragging down zooms out.
          val delta = deltaY / 500
          val newZoom = camera.cameraInfo.zoomState.value?.linearZoom!! + delta
          camera.cameraControl.setLinearZoom(newZoom)
          // Resetting the start point makes each MOVE apply only the change since the previous
          // event.
          startY = event.rawY
        }
        MotionEvent.ACTION_UP -> {
          startY = null
          // The listener consumes every event, so taps are reported through performClick.
          view.performClick()
        }
      }
      true
    }
  }

  /**
   * Returns a function that acts as a listener to the scanner for barcode
   * detection.
   * This implementation waits for a barcode result to occur twice in a
   * row before passing it onto the real barcodeResultListener.
   */
  private fun generateDoubleCheckBarcodeListener(
    barcodeResultListener: (barcodes: List<Barcode>) -> Unit
  ): (containedBarcodes: List<Barcode>, seenBarcodes: List<Barcode>) -> Unit {
    // Kept in the closure across frames; while the panel is closed nothing is stored, so the lists
    // from before closing stay as the comparison base.
    var lastSeenBarcodes: List<Barcode>? = null
    var lastContainedBarcodes: List<Barcode>? = null
    return { containedBarcodes, seenBarcodes ->
      if (previewState == ScannerPreviewState.OPEN) {
        val possibleSeenBarcodesResult = lastSeenBarcodes
        lastSeenBarcodes = seenBarcodes
        val lastContained = lastContainedBarcodes
        lastContainedBarcodes = containedBarcodes
        // Suppose frame 1 has contained [A] and seen [A, B]: its lists are only stored. If frame 2
        // repeats both, [A] is forwarded, but it is not forwarded if frame 2 sees only [A]. A
        // third matching frame forwards again.
        when {
          lastContained == null -> Unit
          possibleSeenBarcodesResult == null -> Unit
          // With detectMultiple false, frames with several contained barcodes are dropped, yet
          // they still replace the stored lists.
          detectMultiple.not() && containedBarcodes.size != 1 -> Unit
          !(hasSameResults(possibleSeenBarcodesResult, seenBarcodes) && hasSameResults(lastContained, containedBarcodes)) -> Unit
          else -> barcodeResultListener(containedBarcodes)
        }
      }
    }
  }

  /**
   * Compares by rawValue only, ignoring order and position: equal sizes plus one-way containment
   * decide the result.
   */
  private fun hasSameResults(barcodes1: List<Barcode>, barcodes2: List<Barcode>): Boolean {
    return when {
      barcodes1.size != barcodes2.size -> false
      !barcodes1.map { it.rawValue }.containsAll(barcodes2.map { it.rawValue }) -> false
      else -> true
    }
  }

  /**
   * Dims the whole overlay and cuts a rounded clear window. percentX and percentY are the total
   * fractions of width and height removed, and weightY sets the window centre as a fraction of the
   * height.
   */
  inner class ViewportDrawable(
    private val cornerRadius: Float = 40F,
    val percentX: Float = 0.15F,
    val percentY: Float = 0.65F,
    private val weightY: Float = 0.4F,
    val viewportStrokeWidth: Float = 30F,
  ) : Drawable() {

    private val fillPaint = Paint().apply {
      setARGB(128, 0, 0, 0)
    }
    private val strokePaint = Paint().apply {
      setARGB(192, 0, 0, 0)
      style = Paint.Style.STROKE
      strokeWidth = viewportStrokeWidth
    }
    private val clearPaint = Paint().apply {
      xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    lateinit var viewportRect: RectF
      private set

    override fun draw(canvas: Canvas) {
      canvas.drawRect(bounds, fillPaint)
      // viewportRect is first assigned here, so the analyzer reads the rect from the latest draw.
      viewportRect = RectF(bounds)
        .apply {
          // With bounds of 1000x2000 at top 0, this insets 75 px on each side and 650 px at top
          // and bottom, leaving an 850x700 window.
          inset(bounds.width() * percentX * 0.5f, bounds.height() * percentY * 0.5f)
          // This moves the window centre to weightY of the height: 0.4*2000 - 1000 = -200, so the
          // centre goes from y 1000 to y 800.
          offset(0f, (bounds.height() * weightY) - bounds.exactCenterY())
        }
      val innerViewportRect = RectF(viewportRect).apply {
        // A half-stroke inset keeps the border's outer edge on the window edge.
        inset(viewportStrokeWidth / 2, viewportStrokeWidth / 2)
      }
      // CLEAR erases the dim fill inside the window, making it see-through.
      canvas.drawRoundRect(viewportRect, cornerRadius, cornerRadius, clearPaint)
      canvas.drawRoundRect(innerViewportRect, cornerRadius / 2, cornerRadius / 2, strokePaint)
    }

    override fun setAlpha(alpha: Int) {
      // nothing to do
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
      // nothing to do
    }

    override fun getOpacity(): Int {
      return PixelFormat.OPAQUE
    }
  }

  /**
   * Tints the indicator: NONE gives red, DETECTED yellow and CONTAINED green.
   */
  private enum class BarcodeDetectionStatus {
    NONE,
    DETECTED,
    CONTAINED,
  }

  private inner class BarcodeAnalyzer(
    private val scanner: BarcodeScanner,
    private val barcodeResultListener: (containedBarcodes: List<Barcode>, seenBarcodes: List<Barcode>) -> Unit,
    private val barcodeStatus: MutableLiveData<BarcodeDetectionStatus>,
  ) : ImageAnalysis.Analyzer {

    private fun <T> Pair<T, T>.swapped(): Pair<T, T> {
      return second to first
    }

    /**
     * Frames without a media image are skipped.
     */
    override fun analyze(image: ImageProxy) {
      image.image?.let {
        val rotationDegrees = image.imageInfo.rotationDegrees
        val inputImage = InputImage.fromMediaImage(it, rotationDegrees)
        val barcodesTask = scanner.process(inputImage)
        barcodesTask
          .addOnSuccessListener { barcodes ->
            val containedBarcodes = arrayListOf<Barcode>()
            barcodes.forEach {
              val barcodeRect = RectF(it.boundingBox)
              var imageSize = Pair(inputImage.width, inputImage.height)
              // At 90 or 270 degrees the upright image is height by width, so the sizes are
              // swapped.
              if (rotationDegrees % 180 != 0) {
                imageSize = imageSize.swapped()
              }
              // Taking the larger ratio scales the image until it covers the view on both axes.
              // For a 1080x1920 view and a 480x640 image, the ratios are 2.25 and 3.0, so 3.0
              // wins; the scaled width is 1440, giving a horizontal offset of -180.
              val scaleFactor = max(
                viewport.bounds.width().toFloat() / imageSize.first,
                viewport.bounds.height().toFloat() / imageSize.second
              )
              val matrix = Matrix().apply {
                setScale(scaleFactor, scaleFactor)
              }
              matrix.mapRect(barcodeRect)
              barcodeRect.offset(
                (viewport.bounds.width() - imageSize.first * scaleFactor) / 2,
                (viewport.bounds.height() - imageSize.second * scaleFactor) / 2
              )
              // A negative inset grows the box by 1.5 stroke widths on each side, so a barcode
              // must sit well inside the window.
              barcodeRect.inset(-viewport.viewportStrokeWidth * 1.5f, -viewport.viewportStrokeWidth * 1.5f)
              if (viewport.viewportRect.contains(barcodeRect)) {
                containedBarcodes.add(it)
              }
            }
            when {
              // CONTAINED only when exactly one barcode is inside; several inside show DETECTED.
              barcodes.isNotEmpty() && containedBarcodes.size == 1 -> barcodeStatus.value = BarcodeDetectionStatus.CONTAINED
              barcodes.isNotEmpty() -> barcodeStatus.value = BarcodeDetectionStatus.DETECTED
              else -> barcodeStatus.value = BarcodeDetectionStatus.NONE
            }
            // Frames with no contained barcode never reach the listener, so the double-check state
            // stays unchanged.
            if (containedBarcodes.isNotEmpty()) {
              barcodeResultListener.invoke(containedBarcodes, barcodes)
            }
            // The proxy is closed in both callbacks so CameraX can deliver the next frame.
            image.close()
          }
          .addOnFailureListener {
            Timber.e(it)
            image.close()
          }
      }
    }
  }

  enum class ScannerPreviewState {
    OPEN, CLOSED
  }

}
