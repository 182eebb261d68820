/*
 * Handles clicks on the deal upload screen, choosing the action from the type code given at
 * construction and casting target to DealUploadActivity in each branch. The codes lead to the
 * image source dialog, creating or updating a deal, validating and saving, persisting the product
 * entity through the upload view model's repository, resetting the form, discarding a draft, going
 * back, or finishing with a result. Type 11 runs its repository call on an IO coroutine and
 * returns the Boolean through a LiveData observed with the activity as lifecycle owner, so the
 * activity finishes only after a true result. Any code not handled throws NullPointerException.
 */
package com.belrirex.app.ajkerdealseller.ui.deal_upload

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.belrirex.app.ajkerdealseller.R
import common.android.view.extension.hideKeyboard
import common.android.view.extension.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import seller.app.core.main.ui.upload.ImagePickerDialog
import seller.app.core.main.utils.Resource
import timber.log.Timber

// type selects which control of the upload screen this listener serves
class ClickListener(private val type: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            9 -> {
                val activity = target as DealUploadActivity
                // The picker dialog opens only while the adapter holds fewer than maxImages items;
                // at or above that count a toast is shown instead and no dialog is built.
                if (activity.imageAdapter.itemCount < activity.maxImages) {
                    val imagePicker = ImagePickerDialog(activity)
                    val builder = AlertDialog.Builder(activity)
                    val view = activity.layoutInflater.inflate(R.layout.dialog_picker, null)
                    builder.setView(view)
                    val firstAction = view.findViewById<View>(R.id.action1) as LinearLayout
                    val secondAction = view.findViewById<View>(R.id.action2) as LinearLayout
                    val dialog = builder.create()
                    // Each option dismisses the dialog before handing off to the picker: action1
                    // passes 0 to pick and action2 passes 1.
                    firstAction.setOnClickListener {
                        dialog.dismiss()
                        imagePicker.pick(0)
                    }
                    secondAction.setOnClickListener {
                        dialog.dismiss()
                        imagePicker.pick(1)
                    }
                    dialog.show()
                } else {
                    activity.showToast("৫টি ছবির বেশি আপলোড করা যাবে না")
                }
            }
            // Types 1 to 4 behave identically: in edit mode the click goes to updateDeal,
            // otherwise to createDeal.
            1, 2, 3, 4 -> {
                val activity = target as DealUploadActivity
                if (activity.isEditMode) {
                    activity.updateDeal()
                } else {
                    activity.createDeal()
                }
            }

            // Types 0 and 10 differ only in the mode string passed to saveDeal. Nothing is saved
            // when validateInput fails, and the trimmed price text is what goes in as offerPrice.
            0 -> {
                val activity = target as DealUploadActivity
                if (activity.validateInput()) {
                    val offerPrice = activity.binding.price.text.toString().trim()
                    activity.saveDeal(offerPrice, "edit")
                }
            }
            10 -> {
                val activity = target as DealUploadActivity
                if (activity.validateInput()) {
                    val offerPrice = activity.binding.price.text.toString().trim()
                    activity.saveDeal(offerPrice, "upload")
                }
            }
            11 -> {
                val activity = target as DealUploadActivity
                if (activity.validateInput()) {
                    Timber.d("productEntity " + activity.productEntity)

                    // A productId of 0 or more takes the updateProduct path, and -1 or below takes
                    // saveProduct; the two branches differ only in that call.
                    if (activity.productId > -1) {
                        val viewModel = activity.uploadViewModel
                        val model = activity.productEntity
                        // Loading is set on the main thread before the coroutine starts, so the
                        // view state changes at once rather than after the repository call.
                        viewModel.viewState.value = Resource.Loading(true)
                        val responseData = MutableLiveData<Boolean>()
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            // postValue is required because this runs on Dispatchers.IO;
                            // LiveData's setValue throws when called off the main thread.
                            responseData.postValue(viewModel.repository.updateProduct(model))
                        }
                        // A fresh LiveData is created per click and observed with the activity as
                        // owner; only true finishes the activity, while false or null leaves the
                        // screen open.
                        responseData.observe(
                            activity,
                            Observer { isSuccess ->
                                if (isSuccess == true) {
                                    activity.finish()
                                }
                            }
                        )
                    } else {
                        val viewModel = activity.uploadViewModel
                        val model = activity.productEntity
                        viewModel.viewState.value = Resource.Loading(true)
                        val responseData = MutableLiveData<Boolean>()
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            responseData.postValue(viewModel.repository.saveProduct(model))
                        }
                        responseData.observe(
                            activity,
                            Observer { isSuccess ->
                                if (isSuccess == true) {
                                    activity.finish()
                                }
                            }
                        )
                    }
                }
            }

            5 -> {
                val activity = target as DealUploadActivity
                // The progress overlay is hidden on both paths. Edit mode leaves via back
                // navigation, otherwise every form field and the image list are cleared and the
                // layout returns to its first-step visibility; either way currentStep goes back to
                // 1.
                activity.binding.progressLayout.visibility = View.GONE

                if (activity.isEditMode) {
                    activity.onBackPressedDispatcher.onBackPressed()
                } else {
                    activity.binding.title.text?.clear()
                    activity.binding.description.text?.clear()
                    activity.binding.descriptionBng.text?.clear()
                    activity.binding.price.text?.clear()
                    activity.binding.quantity.text?.clear()
                    activity.binding.size.text?.clear()
                    activity.binding.videoUrl.text?.clear()
                    // Clearing the adapter's list does not notify the RecyclerView by itself, so
                    // notifyDataSetChanged redraws it as empty.
                    activity.imageAdapter.images.clear()
                    activity.imageAdapter.notifyDataSetChanged()

                    activity.binding.actionLayout.visibility = View.VISIBLE
                    activity.binding.videoPreviewLayout.visibility = View.GONE
                    activity.binding.recyclerView.visibility = View.GONE
                }
                activity.currentStep = 1
            }

            6 -> {
                (target as DealUploadActivity).discardDraft()
            }

            // The keyboard is hidden before the back navigation runs.
            7 -> {
                (target as DealUploadActivity).hideKeyboard()
                (target as DealUploadActivity).onBackPressedDispatcher.onBackPressed()
            }

            8 -> {

                // The caller receives RESULT_OK along with an intent whose openSaveDeal extra is
                // true.
                val intent = Intent()
                intent.putExtra("openSaveDeal", true)
                (target as DealUploadActivity).setResult(Activity.RESULT_OK, intent)
                (target as DealUploadActivity).finish()
            }
            else -> throw NullPointerException()
        }
    }
}
