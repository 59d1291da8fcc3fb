/*
 * Hosts a map of tasks that shows task markers, the user's location and zoom, location and
 * time-interval buttons, and forwards marker focus to its parent fragment. onCreate starts
 * resolving the map provider config in the background, and onViewCreated awaits it, switches the
 * map view to that provider and only then builds the MapMarkersController in setupMap. Until that
 * controller exists, presenter calls to the display methods are only recorded in the nullable
 * fields, and setupMap replays them once the map is ready. On onDestroyView the map state is
 * bundled into presenter.savedState, and onSaveInstanceState writes either that bundle or a fresh
 * snapshot.
 */
package ru.renlero.flex.commonfeature.presentation.map

import android.Manifest
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.rx2.clicks2
import app.rx2.mainHandler
import app.rx2.viewBindingDelegate
import nortanex.NortaNexResolver
import app.injection.DependencyProvider
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import timber.log.Timber
import app.map.model.CameraPosition2
import app.map.model.FocusPadding
import app.map.model.GeoPoint
import app.map.model.LatLngBounds2
import app.map.model.LogoPosition
import app.map.model.MapPlacemark
import app.map.model.MapTheme
import app.map.model.PlacemarkContent
import ru.renlero.flex.R
import ru.renlero.flex.base.common.util.PermissionRetriever
import ru.renlero.flex.base.presentation.base.BaseMvpFragment
import ru.renlero.flex.commonfeature.databinding.FragmentTaskMapBinding
import app.commonfeature.unreadcount.CommonFeatureDependencies
import app.commonfeature.unreadcount.CommonFeatureModule
import mapgeo.CameraInfo
import mapgeo.MapTask
import mapgeo.mapControllerOrNull
import ru.renlero.flex.navigation.core.extension.payload
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.mapsdk.common.geoproxy.data.model.NortaNexConfig

class TaskMapFragment : BaseMvpFragment<TaskMapDisplay, TaskMapPresenter>(), TaskMapDisplay {

    companion object {
        /**
         * Bundle keys written by saveMapState; a value may be null when the controller or camera
         * was unavailable.
         */
        const val TIME_INTERVALS_ON_KEY = "KEY_TIME_INTERVALS_ON"
        const val CAMERA_POSITION_KEY = "KEY_CAMERA_POSITION"
        const val FOCUSED_TASK_KEY = "KEY_FOCUSED_TASK"
        const val TASK_POINTS_KEY = "KEY_TASK_POINTS"
        /**
         * Minimum bottom offset at which updateControlsOffsetBottom shows the controls container:
         * 499 hides it, 500 shows it.
         */
        private const val CONTROLS_VISIBLE_OFFSET = 500
    }

    override val titleResId: Int? get() = null

    override val layoutId: Int get() = R.layout.fragment_task_map
    /**
     * A getter, so every read returns CreationExtras.Empty rather than extras built from the
     * fragment's arguments.
     */
    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty
    private val permissionRetriever = PermissionRetriever(this)

    /**
     * Created in onCreate, in the fragment's lifecycleScope rather than the view's, so one
     * resolution can serve onViewCreated even after the view is recreated.
     */
    private var geoConfigDeferred: Deferred<NortaNexConfig>? = null
    private var collectJob: Job? = null

    private val binding by viewBindingDelegate(FragmentTaskMapBinding::bind)

    /**
     * Null until setupMap runs; every display method reaches it through safe calls, so calls made
     * earlier only update the buffering fields below.
     */
    private var mapController: MapMarkersController? = null
    /**
     * Last values pushed by the presenter, kept so setupMap can replay them on a new map and
     * saveMapState can bundle them.
     */
    private var tasks: List<MapTask>? = null
    private var pendingOffset: Int? = null
    private var focusedTaskId: Long? = null
    private var savedCameraPosition: CameraPosition2? = null
    private var savedTimeIntervalsOn: Boolean? = null
    /**
     * Set by clearRoute; setupMap skips its own move to the user location while it is true, and
     * the permission callback moves the camera and resets it.
     */
    private var refreshPending: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts at once, so provider resolution overlaps with view inflation instead of waiting
        // for onViewCreated.
        geoConfigDeferred = lifecycleScope.async { NortaNexResolver.resolveProvider(requireContext()) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewLifecycleOwner.lifecycleScope) {
            launch {
                runCatching {
                    // If await or switchNortaNex throws, runCatching catches it and the error
                    // is logged. setupMap is then skipped, mapController stays null, and the view
                    // callbacks do nothing.
                    val config = geoConfigDeferred?.await()
                    // When no deferred exists the config is resolved again inline before
                    // switching.
                    binding.mapView.switchNortaNex(
                        config ?: NortaNexResolver.resolveProvider(requireContext()),
                        false
                    )
                }
                    .onSuccess {
                        setupMap()
                    }
                    .onFailure { throwable -> Timber.e(throwable) }
            }
        }

        // Runs right after launch and can finish before setupMap, in which case the presenter's
        // display calls land only in the buffering fields.
        presenter.restoreViewState(savedInstanceState, payload())
    }

    private fun setupMap() {
        binding.mapView.mapControllerOrNull()?.let {
            // Dark theme only when the night bits of uiMode equal UI_MODE_NIGHT_YES; an undefined
            // night mode falls back to light.
            it.mapUi.setTheme(
                if ((requireActivity().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
                    MapTheme.DARK
                else
                    MapTheme.LIGHT
            )
            it.setLogoAlignment(LogoPosition.LEFT_TOP)
            it.inputHandler.enableZoomGestures()
            it.inputHandler.enableRotateGestures()
        }

        // Built after the map view has switched provider, since it wraps that same view.
        mapController = MapMarkersController(requireContext(), binding.mapView)
        // The presenter answers through highlightLocation, which now finds a controller.
        presenter.highlightUserLocation()
        // This throw happens inside onSuccess, outside runCatching, so onFailure does not log it.
        mapController?.listener = parentFragment as? OnMapListener
                ?: throw ClassCastException("Calling fragment must extend from OnMapListener")

        // showTasks only posts its marker work, so the markers are drawn after the lines below
        // have already set the camera and icon mode from saved state.
        tasks?.let { showTasks(it) }
        pendingOffset?.let { updateControlsOffsetTop(it) }
        focusedTaskId?.let { focusTask(it) }

        // The camera kept by showMapState, or captured later in onStop, is applied here.
        savedCameraPosition?.let { mapController?.cameraPosition = it }
        savedTimeIntervalsOn?.let { mapController?.useDefaultIcon = it }

        // The user-location move happens only when no route refresh is pending; the assignment
        // inside leaves the flag false.
        if (!refreshPending) {
            presenter.moveCameraToUserLocation()
            refreshPending = false
        }
    }


    override fun showTasks(tasks: List<MapTask>) {
        // Stored even when the map is not ready, for replay in setupMap and for saveMapState.
        this.tasks = tasks
        // Posting defers marker drawing until after the current main-thread work.
        binding.mapView.post { applyTaskMarkers(tasks) }
    }


    private fun applyTaskMarkers(tasks: List<MapTask>) {
        // The post can run after the fragment is detached; then nothing is drawn and cameraSettled
        // is left unchanged.
        if (!isAdded) return
        mapController?.let { mapController ->
            mapController.clearTaskMarkers()
            val mapView = mapController.mapView

            if (tasks.isNotEmpty()) {
                val taskPoints = mutableListOf<GeoPoint>()
                tasks.forEach { task ->
                    val isUtm = mapController.useDefaultIcon
                    val isSelected = mapController.focusedTaskId == task.id
                    // The focused task is drawn 25% larger; all others use scale 1.0.
                    val iconScale = if (isSelected) 1.25f else 1.0f
                    val icon = mapController.taskIconFactory.renderMarker(task, isUtm, iconScale)
                    val pm = MapPlacemark(
                        coordinates = GeoPoint(task.latLng.latitude, task.latLng.longitude),
                        content = PlacemarkContent.BitmapIcon(icon),
                        userData = task,
                        id = task.id.toString(),
                        contentAnchor = MapMarkersController.userMarkerAnchor,
                        onTap = TaskFocusAction(mapController, task),
                    )
                    mapView.mapControllerOrNull()?.mapObjects?.putPlacemark(pm)

                    // When a user location is known it is shown again; this call sits inside the
                    // loop, so it runs once per task.
                    mapController.userLatLng?.let { mapController.showUserLocation(it) }
                    taskPoints.add(GeoPoint(task.latLng.latitude, task.latLng.longitude))
                }
                // The camera is fitted only while interactive is true; clearing it here makes
                // later calls with tasks leave the camera where it is.
                if (mapController.interactive) {
                    mapController.interactive = false
                    // A stored camera position takes priority over fitting the task points.
                    mapController.cameraPosition?.let {
                        mapView.mapControllerOrNull()?.mapController?.setCameraPosition(it)
                    } ?: run {
                        // No stored camera position: fit all task points with a small margin
                        val padding = 0.01f
                        // The error branches cannot be reached here because taskPoints has one
                        // entry per task and tasks is not empty.
                        val southWest = GeoPoint(
                            latitude = (taskPoints.minByOrNull { it.latitude }
                                ?: error("Iterable ($taskPoints) must have at least one element")).latitude - padding,
                            longitude = (taskPoints.minByOrNull { it.longitude }
                                ?: error("Iterable ($taskPoints) must have at least one element")).longitude - padding,
                        )
                        val northEast = GeoPoint(
                            latitude = (taskPoints.maxByOrNull { it.latitude }
                                ?: error("Iterable ($taskPoints) must have at least one element")).latitude + padding,
                            longitude = (taskPoints.maxByOrNull { it.longitude }
                                ?: error("Iterable ($taskPoints) must have at least one element")).longitude + padding,
                        )
                        // If the SDK returns no camera for these bounds, the camera is not moved.
                        mapView.mapControllerOrNull()?.mapController?.cameraPositionFor(
                            bounds = LatLngBounds2(
                                southWest = southWest,
                                northEast = northEast,
                            ),
                        )?.let {
                            mapView.mapControllerOrNull()?.mapController?.setCameraPosition(it)
                        }
                    }
                }
            } else {
                // With no tasks, only a stored camera position is applied.
                mapController.cameraPosition?.let { mapView.mapControllerOrNull()?.mapController?.setCameraPosition(it) }
            }
        }
        // Set whenever the fragment is still added, even when mapController is null; true only
        // when there is at least one task.
        presenter.cameraSettled = tasks.isNotEmpty()
    }

    override fun updateControlsOffsetTop(offset: Int) {
        // Negative offsets are ignored and the previous pendingOffset is kept.
        if (offset < 0) return
        // The offset is capped at half the map height: height 1600 and offset 1000 give 800;
        // before measurement the height is 0, so the cap is 0.
        val offsetMax = binding.mapView.measuredHeight / 2
        val limitedOffset = minOf(offset, offsetMax)
        // Stored before the controller check so setupMap can apply it later.
        pendingOffset = limitedOffset

        // Only the bottom focus padding changes; top, left and right are copied from the current
        // value.
        mapController?.mapView?.mapControllerOrNull()?.mapController?.let { ctrl ->
            ctrl.focusPadding = (
                FocusPadding(
                    top = ctrl.focusPadding.top,
                    left = ctrl.focusPadding.left,
                    right = ctrl.focusPadding.right,
                    bottom = limitedOffset,
                )
            )
        }
    }

    override fun updateControlsOffsetBottom(offset: Int) {
        val controlsContainer = binding.controlsContainer
        controlsContainer.isVisible = offset >= CONTROLS_VISIBLE_OFFSET

        val layoutParams = controlsContainer.layoutParams
        // The height follows the offset even while the container is hidden; reassigning
        // layoutParams makes the view lay out again.
        layoutParams.height = offset

        controlsContainer.layoutParams = layoutParams
    }

    override fun focusTask(taskId: Long) {
        // Stored so setupMap replays it and saveMapState saves it.
        focusedTaskId = taskId
        mapController?.focusedTaskId = taskId
        // The listener is told immediately, before the marker is selected on the posted pass.
        mapController?.let { it.listener?.onTaskFocused(taskId)}
        // Marker selection and camera work are posted to the main thread, so they run after work
        // already queued there.
        mainHandler.post {
            mapController?.apply {
                val taskLatLng = selectTaskMarker(taskId)
                // With no stored camera the map is centred on the task, keeping the current zoom,
                // azimuth and tilt.
                if (cameraPosition == null) {
                    taskLatLng?.let {
                        // If the current camera cannot be read, the whole posted block ends
                        // without moving.
                        val position = mapView.mapControllerOrNull()?.mapController?.getCameraPosition2() ?: return@post
                        val cameraPosition = CameraPosition2(it, position.zoom, position.azimuth, position.tiltAngle)
                        mapView.mapControllerOrNull()?.mapController?.setCameraPosition(cameraPosition)
                    }
                } else {
                    // A stored position is cleared once the map is no longer interactive, so later
                    // focus calls centre on the task.
                    if (!interactive) cameraPosition = null
                }
            }
        }
    }


    override fun highlightLocation(latLng: GeoPoint) {
        val ctrl = mapController ?: return
        // The marker is redrawn only when the location changed; userLatLng is updated afterwards,
        // so the comparison uses the previous value.
        if (ctrl.userLatLng != latLng) {
            ctrl.showUserLocation(latLng)
        }
        ctrl.userLatLng = latLng
    }


    override fun moveCamera(latLng: GeoPoint) {
        mapController?.apply {
            if (userLatLng != latLng) {
                showUserLocation(latLng)
            }
            mapView.mapControllerOrNull()?.mapController?.getCameraPosition2()?.let { position ->
                val cameraPosition = CameraPosition2(latLng, 15.0f, position.azimuth, position.tiltAngle)
                mapView.mapControllerOrNull()?.mapController?.setCameraPosition(cameraPosition)
            }
            userLatLng = latLng
        }
    }


    override fun clearRoute() {
        // The flag stops setupMap from making its own camera move, and lets the next granted
        // permission callback move the camera and clear it.
        refreshPending = true
        presenter.moveCameraToUserLocation()
    }

    private fun updateZoomInEnabled() {
        with(binding) {
            val mapController = mapController ?: return
            val zoom = mapController.mapView.mapControllerOrNull()?.mapController?.getCameraPosition2()?.zoom?.toInt()
            // Zoom is truncated first: 20.7 gives 20 and 21 is not below 21, so zoom-in is
            // disabled; 19.9 gives 19 and stays enabled. An unreadable zoom counts as 0.
            fragmentMapZoomInBtn.isEnabled = (zoom ?: 0) + 1f < 21f
            fragmentMapZoomOutBtn.isEnabled = true
        }
    }

    private fun updateZoomOutEnabled() {
        with(binding) {
            val mapController = mapController ?: return
            val zoom = mapController.mapView.mapControllerOrNull()?.mapController?.getCameraPosition2()?.zoom?.toInt()
            // Truncated the same way: 2.9 gives 2 and 1 is not above 1, so zoom-out is disabled;
            // 3.0 keeps it enabled.
            fragmentMapZoomOutBtn.isEnabled = (zoom ?: 0) - 1f > 1f
            fragmentMapZoomInBtn.isEnabled = true
        }
    }


    override fun initNavigator() {
        // The unchecked cast throws ClassCastException if the registered dependencies are of
        // another type.
        val fragmentDeps = DependencyProvider
            .getFragmentDependencies(this)
            .get(CommonFeatureDependencies::class.java) as CommonFeatureDependencies

        val fragmentComponent = CommonFeatureModule(fragmentDeps)
        this.navigator = Navigator()
        this.presenterProvider = fragmentComponent.mapPresenter
    }

    override fun onScreenResumed() {
        with(binding) {
            // These click subscriptions are registered again on every resume through
            // addPauseDisposables.
            addPauseDisposables(
                    fragmentMapTimeIntervalsBtn.clicks2 {
                        mapController?.let { mapController ->
                            val isShowDefaultState = !mapController.useDefaultIcon
                            mapController.useDefaultIcon = isShowDefaultState
                            mapController.mapView.mapControllerOrNull()?.mapObjects
                                ?.let { mapObjectList ->
                                    mapObjectList.getPlacemarks()
                                        .asSequence()
                                        .filter { it.userData is MapTask }
                                        .forEach {
                                            val mapTask = it.userData as MapTask
                                            // The old placemark is removed by the task id before
                                            // one with the same id is put back.
                                            mapObjectList.removePlacemark(mapTask.id.toString())
                                            val icon = mapController.taskIconFactory.renderMarker(
                                                mapTask,
                                                isShowDefaultState,
                                                if (mapController.focusedTaskId == mapTask.id) 1.25f
                                                else 1.0f)
                                            val pm = MapPlacemark(
                                                coordinates = GeoPoint(mapTask.latLng.latitude, mapTask.latLng.longitude),
                                                content = PlacemarkContent.BitmapIcon(icon),
                                                userData = mapTask,
                                                id = mapTask.id.toString(),
                                                contentAnchor = MapMarkersController.userMarkerAnchor,
                                                onTap = MapCallbackLambda(mapController, mapTask),
                                            )
                                            mapObjectList.putPlacemark(pm)
                                        }
                                }
                        }
                        // Tint is Off only when the flag is false; a missing controller gives the
                        // On tint.
                        fragmentMapTimeIntervalsBtn.setIconTintResource(
                                if (mapController?.useDefaultIcon == false)
                                    R.color.mapIntervalTintOff
                                else
                                    R.color.mapIntervalTintOn)
                    },
                    fragmentMapZoomInBtn.clicks2 {
                        mapController?.let { mapController ->
                            val mapView = mapController.mapView
                            val currentCameraPosition =
                                mapView.mapControllerOrNull()?.mapController?.getCameraPosition2()
                            currentCameraPosition?.let {
                                val cameraMap = mapView.mapControllerOrNull()?.mapController
                                // Zoom-in adds one level around the current centre, keeping
                                // azimuth and tilt.
                                val updateCameraPosition = CameraPosition2(
                                    latLng = currentCameraPosition.latLng,
                                    zoom = currentCameraPosition.zoom + 1,
                                    azimuth = currentCameraPosition.azimuth,
                                    tiltAngle = currentCameraPosition.tiltAngle
                                )
                                cameraMap?.setCameraPosition(updateCameraPosition)
                            }
                        }
                        updateZoomInEnabled()

                    },
                    fragmentMapZoomOutBtn.clicks2 {
                        mapController?.let { mapController ->
                            val mapView = mapController.mapView
                            val currentCameraPosition =
                                mapView.mapControllerOrNull()?.mapController?.getCameraPosition2()

                            currentCameraPosition?.let {
                                val cameraMap = mapView.mapControllerOrNull()?.mapController
                                // Zoom-out subtracts one level the same way.
                                val updateCameraPosition = CameraPosition2(
                                    latLng = currentCameraPosition.latLng,
                                    zoom = currentCameraPosition.zoom - 1,
                                    azimuth = currentCameraPosition.azimuth,
                                    tiltAngle = currentCameraPosition.tiltAngle
                                )
                                cameraMap?.setCameraPosition(updateCameraPosition)
                            }
                        }
                        updateZoomOutEnabled()
                    },
                    fragmentMapLocationBtn.clicks2 {
                        // Both zoom buttons are re-enabled, since the new camera's zoom is not
                        // checked here.
                        presenter.moveCameraToUserLocation()
                        fragmentMapZoomOutBtn.isEnabled = true
                        fragmentMapZoomInBtn.isEnabled = true
                    }
            )
        }
    }

    override fun showMapState(cameraPosition: CameraPosition2?, timeIntervalsButtonVisible: Boolean,
                              areTimeIntervalsOn: Boolean, focusedTask: Long?, taskList: List<MapTask>?) {
        // Kept in fields so setupMap can replay them if the controller does not exist yet.
        savedTimeIntervalsOn = areTimeIntervalsOn
        savedCameraPosition = cameraPosition
        mapController?.cameraPosition = cameraPosition
        mapController?.useDefaultIcon = areTimeIntervalsOn
        binding.fragmentMapTimeIntervalsBtn.isVisible = timeIntervalsButtonVisible
        binding.fragmentMapTimeIntervalsBtn.setIconTintResource(
                if (mapController?.useDefaultIcon == false) 
                    R.color.mapIntervalTintOff 
                else 
                    R.color.mapIntervalTintOn)
        // The task list and focus go through showTasks and focusTask, so they are buffered in the
        // same way.
        taskList?.let { showTasks(it) }
        focusedTask?.let { focusTask(it) }
    }



    private fun saveMapState(): Bundle {
        val timeIntervalsOn = mapController?.useDefaultIcon
        // The live camera is copied into CameraInfo as latitude, longitude, zoom, azimuth and
        // tilt.
        val position = binding.mapView.mapControllerOrNull()?.mapController?.getCameraPosition2()?.let {
            CameraInfo(
                it.latLng.latitude,
                it.latLng.longitude,
                it.zoom,
                it.azimuth,
                it.tiltAngle
            )
        }
        return bundleOf(
                TIME_INTERVALS_ON_KEY to timeIntervalsOn,
                CAMERA_POSITION_KEY to position,
                FOCUSED_TASK_KEY to focusedTaskId,
                TASK_POINTS_KEY to tasks,
        )
    }

    private fun requestLocationPermission() {
        permissionRetriever.requestPermissions(
                arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                )
        ) {
            // The callback receives the grant result; with a grant a GPS broadcast is sent, and a
            // pending refresh moves the camera and clears the flag.
            if (it) {
                requireActivity().sendBroadcast(Intent("BROADCAST_GPS_REQUIRED"))
                if (refreshPending) {
                    presenter.moveCameraToUserLocation()
                    refreshPending = false
                }
            }
        }
    }


    override fun onLowMemory() {
        super.onLowMemory()
        // Each map lifecycle call is forwarded only while the map view has a controller.
        binding.mapView.mapControllerOrNull()?.onLowMemory()
    }


    override fun onStart() {
        super.onStart()
        binding.mapView.mapControllerOrNull()?.onStart()
    }


    override fun onStop() {
        // The camera is captured before the map stops, so setupMap can restore it on a recreated
        // view.
        savedCameraPosition = binding.mapView.mapControllerOrNull()?.mapController?.getCameraPosition2()
        binding.mapView.mapControllerOrNull()?.onStop()
        collectJob?.cancel()
        collectJob = null
        super.onStop()
    }


    override fun onResume() {
        super.onResume()

        binding.mapView.mapControllerOrNull()?.onResume()

        // Permissions are requested on every resume, so the grant callback can handle a refresh
        // set by clearRoute.
        requestLocationPermission()

    }


    override fun onPause() {
        super.onPause()
        binding.mapView.mapControllerOrNull()?.onPause()
    }


    override fun onDestroyView() {
        // The listener is detached first so teardown cannot call back into the parent.
        mapController?.listener = null
        mapController?.let {
            // State is saved before the markers are cleared and the map disposed, because
            // saveMapState reads the live camera.
            presenter.savedState = saveMapState()
        }
        mapController?.apply {
            clearTaskMarkers()
            mapView.mapControllerOrNull()?.mapController?.dispose()
        }
        super.onDestroyView()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The bundle saved in onDestroyView takes priority; otherwise a live snapshot is taken,
        // and with neither nothing is written.
        if (presenter.savedState != null) {
            outState.putAll(presenter.savedState)
        } else if (mapController != null) {
            outState.putAll(saveMapState())
        }
    }


    /**
     * setupMap requires the parent fragment to implement this; focusTask calls onTaskFocused.
     */
    interface OnMapListener {
        fun onTaskFocused(taskId: Long)
        fun onTaskDeselected(taskId: Long)
    }
}
