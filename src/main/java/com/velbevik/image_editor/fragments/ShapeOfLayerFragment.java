/*
 * Runs a full-screen dialog where the user picks a clipping shape for one editor layer and tunes
 * it while watching a live preview. When the view is created, it saves the layer's shape type,
 * shape view and configuration JSON, then moves the layer's container view into the dialog. It
 * then builds a strip of shape types headed by a "none" cell, wires one option panel per shape,
 * and fills those panels from the layer. Picking a type calls layer.applyShape with the fragment's
 * current parameter fields; each control stores its value in a field and pushes it straight onto
 * the layer's current shape view. Done puts the view back, keeps the edits and calls onConfirmed;
 * back puts the view back, restores the saved shape and calls onEditorClosed.
 */
package com.velbevik.image_editor.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import base.BaseDialogFragment;

import com.github.florent37.shapeofview.ShapeOfView;
import com.github.florent37.shapeofview.shapes.ArcView;
import com.github.florent37.shapeofview.shapes.CircleView;
import com.github.florent37.shapeofview.shapes.DiagonalView;
import com.github.florent37.shapeofview.shapes.PolygonView;
import com.github.florent37.shapeofview.shapes.StarView;
import com.velbevik.image_editor.editor.Editor;
import com.velbevik.image_editor.editor.Layer;
import com.velbevik.image_editor.widgets.colorpicker.ColorPickerDialog2;
import com.velbevik.view.JKSegmentedGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.stickermodel.JKShapeOfLayerType;
import krk.joker.jokerkeyboard.whatsstk.StickerUtils;

import org.json.JSONException;
import org.json.JSONObject;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The layer and listener fields must be set before the view is created, as newInstance does:
 * initializeViews reads the layer at once, and both closing paths call the listener.
 */
public class ShapeOfLayerFragment extends BaseDialogFragment {
    /**
     * Shape view the layer had when the editor opened, or null if it had none; finishEditing hands
     * it back to the layer.
     */
    public ShapeOfView shapeModel;
    public ShapeListener listener;
    public GridView gridView;
    public ShapeOfLayerFragment.ShapeTypeAdapter adapter;
    public Layer layer;

    /**
     * The next four fields are filled by attachShapeView and read by restoreLayerView, so the view
     * can be put back exactly where it was.
     */
    public FrameLayout shapeViewContainer;
    public ViewGroup originalParent;
    public FrameLayout.LayoutParams originalLayoutParams;
    public int viewIndex;

    /**
     * Every enum constant in declaration order; the grid shows them after its leading null cell.
     */
    public List<JKShapeOfLayerType> shapeTypes;

    public LinearLayout shapeOptionsContainer;
    public LinearLayout circleOptions;
    public LinearLayout arcOptions;
    public LinearLayout polygonOptions;
    public LinearLayout starOptions;
    public LinearLayout diagonalOptions;

    /**
     * Each child's tag holds a side count as text, parsed with Integer.parseInt on click; the star
     * items below follow the same pattern with point counts.
     */
    public LinearLayout polygonSidesItems;
    public LinearLayout starPointsItems = null;

    public SeekBar arcHeightSeek;
    public SeekBar circleBorderSeek;
    public SeekBar diagonalAngleSeek;
    public JKSegmentedGroup diagonalDirectionGroup;
    public JKSegmentedGroup diagonalPositionGroup;

    /**
     * Working parameter values, from the constructor defaults or from the layer; applyShapeType
     * writes them into the JSON for a newly picked shape.
     */
    public int arcHeight;
    public int borderColor;
    public ImageView borderColorView;
    public int borderWidth;
    public int diagonalAngle;
    public int diagonalDirection;
    public int diagonalPosition;
    public int polygonSides;
    public int starPoints;
    /**
     * Type saved at open time, kept for finishEditing; currentType is what the dialog is editing
     * now, and null means no shape.
     */
    public JKShapeOfLayerType shapeType;
    public JKShapeOfLayerType currentType;
    public JSONObject configJson;

    /**
     * These defaults matter when the user picks a shape the layer did not have: picking STAR on a
     * plain layer sends starNumberOfPoints 5, and picking POLYGON sends polygonNumberOfSides 4.
     */
    public ShapeOfLayerFragment() {
        this.viewIndex = -1;
        this.originalLayoutParams = null;
        this.originalParent = null;
        this.circleBorderSeek = null;
        this.arcHeight = 10;
        this.borderColor = Color.BLACK;
        this.borderWidth = 1;
        this.diagonalAngle = 10;
        this.diagonalDirection = 1;
        this.diagonalPosition = 1;
        this.polygonSides = 4;
        this.starPoints = 5;
    }

    /**
     * Passes this fragment's layer to the static pattern selector in Layer.
     */
    public class PatternClickListener implements View.OnClickListener {
        public PatternClickListener() {
        }

        public void onClick(View view) {
            Layer.openPatternSelector(ShapeOfLayerFragment.this.layer);
        }
    }

    public class ColorClickListener implements View.OnClickListener {
        public ColorClickListener() {
        }

        public void onClick(View view) {
            ShapeOfLayerFragment.this.layer.pickBackgroundColor();
        }
    }

    /**
     * The header back button and the system back key, overridden in onCreateDialog, both end in
     * finishEditing, so each discards the edits the same way.
     */
    public class BackClickListener implements View.OnClickListener {
        public BackClickListener() {
        }

        public void onClick(View view) {
            ShapeOfLayerFragment.this.finishEditing();
        }
    }

    /**
     * Cell positions line up with the shapes list, so position 0 is the "none" entry and position
     * k is enum constant k-1.
     */
    public static class ShapeTypeAdapter extends BaseAdapter {
        public ArrayList<JKShapeOfLayerType> shapes;
        /**
         * Keyed by the enum's toString, so each shape type inflates its cell only once and the
         * same View object is returned afterwards.
         */
        public HashMap<String, View> thumbnailCache;

        public ShapeTypeAdapter(Context context, List<JKShapeOfLayerType> shapes) {
            this.shapes = new ArrayList();
            this.thumbnailCache = new HashMap();
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            // The first entry stands for "no shape"
            this.shapes.add(null);
            this.shapes.addAll(shapes);
        }

        public int getCount() {
            return this.shapes.size();
        }

        public Object getItem(int pos) {
            return this.shapes.get(pos);
        }

        /**
         * Every id is 0; the grid's click handler reads the item by position, not by id.
         */
        public long getItemId(int pos) {
            return 0L;
        }

        /**
         * convertView is never used: a cached type returns its stored cell, and the null entry is
         * inflated again on every call.
         */
        public View getView(int pos, View convertView, ViewGroup viewGroup) {
            ImageView imageView;
            JKShapeOfLayerType shapeType = (JKShapeOfLayerType) getItem(pos);
            if (shapeType != null && this.thumbnailCache.containsKey(shapeType.toString()))
                return this.thumbnailCache.get(shapeType.toString());
            View view = this.inflater.inflate(R.layout.jk_item_shape_image_type, null);
            if (shapeType == null) {
                imageView = (ImageView) view.findViewById(R.id.imageView);
                imageView.setImageResource(R.drawable.ic_shape_of_layer_none);
            } else {
                imageView = (ImageView) view.findViewById(R.id.imageView);
                imageView.setImageResource(shapeType.getThumbnailResource());
                this.thumbnailCache.put(shapeType.toString(), view);
            }
            return view;
        }

        public Context context;
        public LayoutInflater inflater;
    }

    /**
     * A null type only hides the panels and passes null to layer.setShapeType. Any other type
     * builds a JSON of its parameters from the current fields; with the defaults, DIAGONAL gives
     * {"diagonalAngle":10,"diagonalDirection":1,"diagonalPosition":1}.
     */
    private void applyShapeType(final JKShapeOfLayerType shapeType) {
        this.currentType = shapeType;
        if (shapeType == null) {
            updateOptionVisibility();
            this.layer.setShapeType(shapeType);
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // If a put throws, the exception is logged and the partly filled object is still passed to
        // applyShape.
        try {
            switch (shapeType) {
                case CIRCLE:
                    jsonObject.put("circleBorderWidth", this.borderWidth);
                    jsonObject.put("circleBorderColor", this.borderColor);
                    break;
                case ARC:
                    jsonObject.put("arcHeight", this.arcHeight);
                    break;
                case POLYGON:
                    jsonObject.put("polygonNumberOfSides", this.polygonSides);
                    break;
                case STAR:
                    jsonObject.put("starNumberOfPoints", this.starPoints);
                    break;
                case DIAGONAL:
                    jsonObject.put("diagonalAngle", this.diagonalAngle);
                    jsonObject.put("diagonalDirection", this.diagonalDirection);
                    jsonObject.put("diagonalPosition", this.diagonalPosition);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            log("Error creating configuration Json Object : " + e);
        }
        // The shape is applied before the panels change, so the matching panel appears only after
        // the layer already has the new shape view its controls will cast.
        this.layer.applyShape(this.currentType, jsonObject);
        updateOptionVisibility();
    }

    /**
     * Every child of the container is hidden first, then at most one panel matching currentType is
     * shown; null or an unlisted type leaves them all hidden.
     */
    private void updateOptionVisibility() {
        int i;
        for (i = 0; i < this.shapeOptionsContainer.getChildCount(); ++i)
            this.shapeOptionsContainer.getChildAt(i).setVisibility(View.GONE);
        if (this.currentType != null)
            switch (this.currentType) {
                case CIRCLE:
                    this.circleOptions.setVisibility(View.VISIBLE);
                    break;
                case ARC:
                    this.arcOptions.setVisibility(View.VISIBLE);
                    break;
                case POLYGON:
                    this.polygonOptions.setVisibility(View.VISIBLE);
                    break;
                case STAR:
                    this.starOptions.setVisibility(View.VISIBLE);
                    break;
                case DIAGONAL:
                    this.diagonalOptions.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
    }

    public class BorderColorClickListener implements View.OnClickListener {
        public BorderColorClickListener() {
        }

        public void onClick(View view) {
            ShapeOfLayerFragment.this.pickBorderColor();
        }
    }

    /**
     * Keeps whatever shape the layer has now; unlike finishEditing, it does not put back the saved
     * type or configuration.
     */
    public class DoneClickListener implements View.OnClickListener {
        public DoneClickListener() {
        }

        public void onClick(View view) {
            ShapeOfLayerFragment.this.restoreLayerView();
            ShapeOfLayerFragment.this.listener.onConfirmed();
            ShapeOfLayerFragment.this.dismiss();
        }
    }

    /**
     * onConfirmed follows Done; onEditorClosed follows back, after the original shape has been
     * restored.
     */
    public interface ShapeListener {
        void onEditorClosed();

        void onConfirmed();
    }

    // Moves the layer's view out of the editor into this dialog's preview container
    public void attachShapeView() {
        // The index and the original parent are read before removeView, while the view is still
        // attached.
        this.viewIndex = getLayer().getIndex();
        this.shapeViewContainer = (FrameLayout) rootView.findViewById(R.id.flShapeOfLayerViewContainer);
        this.originalParent = (ViewGroup) getShapeView().getParent();
        this.originalLayoutParams = (FrameLayout.LayoutParams) getShapeView().getLayoutParams();
        // An Android view can have only one parent, so it must leave its original parent before
        // addView; otherwise addView throws IllegalStateException.
        this.originalParent.removeView(getShapeView());
        // Touch and movement are turned off while the view sits in the preview; restoreLayerView
        // turns them back on.
        getLayer().setTouchEnabled(false);
        getLayer().setMovable(false);
        // -2 is WRAP_CONTENT and 17 is Gravity.CENTER, so the preview keeps its own size and is
        // centred in the container.
        getShapeView().setLayoutParams(new FrameLayout.LayoutParams(-2, -2, 17));
        this.shapeViewContainer.addView(getShapeView());
    }


    /**
     * Copies the layer's current shape settings into the controls. This assumes layer.getShapeOfView()
     * is of the class that matches getShapeType(). The casts below throw otherwise.
     */
    private void loadControlsFromLayer() {
        // With no shape it returns before updateOptionVisibility; the panels stay hidden because
        // each setup method set them to GONE.
        if (this.layer.getShapeType() == null) {
            this.currentType = null;
            return;
        }
        log("setControlsValuesFromLayer : " + this.configJson);
        this.currentType = this.layer.getShapeType();
        updateOptionVisibility();
        switch (this.currentType) {
            case CIRCLE:
                // Setting the progress in code sends fromUser false, so the listener only relabels
                // and does not push back to the layer. borderWidth is read back from the seek bar,
                // so it holds the value after clamping to 0..100.
                circleBorderSeek.setProgress((int) ((CircleView) layer.getShapeOfView()).getBorderWidth());
                this.borderWidth = circleBorderSeek.getProgress();
                // SRC mode paints the swatch as a solid block of the border color.
                this.borderColorView.setColorFilter(((CircleView) layer.getShapeOfView()).getBorderColor(), PorterDuff.Mode.SRC);
                this.borderColor = ((CircleView) layer.getShapeOfView()).getBorderColor();
                break;
            case ARC:
                this.arcHeight = ((ArcView) layer.getShapeOfView()).getArcHeight();
                // The seek bar stores height minus 25: a height of 45 gives progress 20, and the
                // label shows 45 again.
                this.arcHeightSeek.setProgress(this.arcHeight - 25);
                break;
            case DIAGONAL:
                // As with the border width, the angle is read back from the seek bar, so it keeps
                // the value clamped to the bar's 0..100 range.
                this.diagonalAngleSeek.setProgress(((DiagonalView) layer.getShapeOfView()).getDiagonalAngle());
                this.diagonalAngle = this.diagonalAngleSeek.getProgress();
                this.diagonalPosition = ((DiagonalView) layer.getShapeOfView()).getDiagonalPosition();
                this.diagonalDirection = ((DiagonalView) this.layer.getShapeOfView()).getDiagonalDirection();
                try {
                    // Buttons are found by tag, the value as text, e.g. "1". Checking one fires
                    // the group listener, which re-applies the same diagonal values; the
                    // clearCheck call sends -1, which that listener skips. A tag with no matching
                    // button ends in the catch, which shows a toast.
                    this.diagonalDirectionGroup.clearCheck();
                    ((RadioButton) this.diagonalDirectionGroup.findViewWithTag(this.diagonalDirection + "")).setChecked(true);

                    this.diagonalPositionGroup.clearCheck();
                    ((RadioButton) this.diagonalPositionGroup.findViewWithTag(this.diagonalPosition + "")).setChecked(true);
                } catch (Exception e) {
                    StickerUtils.showToast(this.getActivity(), "Exp caught : " + e.toString());
                }
                break;
            case POLYGON:
                // The count is turned into an int through its string form. The option whose tag
                // equals it is scaled to 1.2 to mark it; findViewWithTag returns null when no
                // child carries that tag.
                this.polygonSides = Integer.parseInt(((PolygonView) layer.getShapeOfView()).getNoOfSides() + "");
                View polygonSidesTypeView = this.polygonSidesItems.findViewWithTag(this.polygonSides + "");
                polygonSidesTypeView.setScaleX(1.2F);
                polygonSidesTypeView.setScaleY(1.2F);
                break;
            case STAR:
                this.starPoints = Integer.parseInt(((StarView) layer.getShapeOfView()).getNoOfPoints() + "");
                View starPointsTypeView = this.starPointsItems.findViewWithTag(this.starPoints + "");
                starPointsTypeView.setScaleX(1.2F);
                starPointsTypeView.setScaleY(1.2F);
                break;
            default:
                break;
        }
    }

    /**
     * Lays the grid out as one horizontal row: with n enum constants there are n+1 cells, so n+1
     * columns of 80dp and a total width of 80dp times n+1.
     */
    private void setupShapeGrid() {
        gridView = (GridView) rootView.findViewById(R.id.gvShapeOfLayerTypes);
        shapeTypes = Arrays.asList(JKShapeOfLayerType.values());

        adapter = new ShapeOfLayerFragment.ShapeTypeAdapter(getActivity(), shapeTypes);

        // The column count comes from the adapter, so the adapter has to exist before the grid is
        // configured.
        gridView.setNumColumns(adapter.getCount());
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> param1AdapterView, View param1View, int param1Int, long param1Long) {
                // Clicks do nothing until a listener is set, which newInstance does.
                if (ShapeOfLayerFragment.this.listener != null) {
                    JKShapeOfLayerType shapeType = (JKShapeOfLayerType) param1AdapterView.getItemAtPosition(param1Int);
                    if (shapeType == null)
                        shapeType = null;
                    ShapeOfLayerFragment.this.log("shapeOfLayerType : selected : " + shapeType);
                    ShapeOfLayerFragment.this.applyShapeType(shapeType);
                }
            }
        });

        // The cast assumes the grid's parent is a LinearLayout; any other parent throws
        // ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gridView.getLayoutParams();
        // gridView.getCount() equals adapter.getCount() here because setAdapter already ran.
        layoutParams.width = StickerUtils.dpToPx(getActivity(), 80.0F) * gridView.getCount();
        gridView.setLayoutParams(layoutParams);
        gridView.setColumnWidth(StickerUtils.dpToPx(getActivity(), 80.0F));
    }

    public void setupBackgroundOptions() {
        View backgroundOptionsView = this.rootView.findViewById(R.id.llBackgroundOptions);

        backgroundOptionsView.findViewById(R.id.llBackgroundOptions_Color).setOnClickListener(new ColorClickListener());
        backgroundOptionsView.findViewById(R.id.llBackgroundOptions_Pattern).setOnClickListener(new PatternClickListener());
    }

    /**
     * The only place that sets layer and listener; a fragment built with the bare constructor has
     * both null.
     */
    public static ShapeOfLayerFragment newInstance(Layer layer, ShapeListener listener) {
        ShapeOfLayerFragment shapeFragment = new ShapeOfLayerFragment();
        shapeFragment.listener = listener;
        shapeFragment.layer = layer;
        // Kept across configuration changes so the layer and listener survive re-creation.
        shapeFragment.setRetainInstance(true);

        return shapeFragment;
    }

    @Override
    @SuppressLint("ResourceType")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Overriding onBackPressed sends the system back key through finishEditing, so the view is
        // put back and the saved shape restored instead of the dialog just being cancelled.
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                ShapeOfLayerFragment.this.finishEditing();
            }
        };
        // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before the dialog gets its
        // content.
        dialog.getWindow().requestFeature(1);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }

    /**
     * The container is looked up first because every setup method below searches inside it; all
     * panels must exist before loadControlsFromLayer fills them.
     */
    public void setupOptions() {
        this.shapeOptionsContainer = (LinearLayout) this.rootView.findViewById(R.id.llShapeOptionsContainer);
        setupCircleOptions();
        setupArcOptions();
        setupPolygonOptions();
        setupStarOptions();
        setupDiagonalOptions();
    }

    /**
     * The label's original text is saved in its tag so each update can write "text - value" fresh
     * instead of adding to the previous text.
     */
    public void setupCircleOptions() {
        this.circleOptions = (LinearLayout) this.shapeOptionsContainer.findViewById(R.id.llCircleOptions);
        this.circleOptions.setVisibility(View.GONE);
        final TextView label = (TextView) this.circleOptions.findViewById(R.id.tvDisplayNameAndValueLabel);
        if (label != null) {
            label.setTag(label.getText());
        }

        this.circleBorderSeek = (SeekBar) this.circleOptions.findViewById(R.id.sbCircleBorderWidth);
        this.circleBorderSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar param1SeekBar, int param1Int, boolean param1Boolean) {
                label.setText(label.getTag() + " - " + param1Int);
                // Only user drags change the layer; values set in code, such as in
                // loadControlsFromLayer, only update the label.
                if (param1Boolean)
                    ShapeOfLayerFragment.this.setBorderWidth(param1Int);
            }

            public void onStartTrackingTouch(SeekBar param1SeekBar) {
            }

            public void onStopTrackingTouch(SeekBar param1SeekBar) {
            }
        });
        this.circleBorderSeek.setMax(100);
        this.circleBorderSeek.incrementProgressBy(1);

        // The swatch whose color filter shows the current border color; a tap opens the picker.
        this.borderColorView = (ImageView) this.circleOptions.findViewById(R.id.llBorderColor);
        this.borderColorView.setOnClickListener(new BorderColorClickListener());
    }

    public void setupArcOptions() {
        this.arcOptions = (LinearLayout) this.shapeOptionsContainer.findViewById(R.id.llArcOptions);
        this.arcOptions.setVisibility(View.GONE);
        final TextView label = (TextView) this.arcOptions.findViewById(R.id.tvDisplayNameAndValueLabel);
        if (label != null) {
            label.setTag(label.getText());
        }

        // With a maximum of 100 and the offset of 25, heights run from 25 at progress 0 to 125 at
        // progress 100.
        this.arcHeightSeek = (SeekBar) this.arcOptions.findViewById(R.id.sbArcHeight);
        this.arcHeightSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar param1SeekBar, int param1Int, boolean param1Boolean) {
                // The seek bar's progress is the arc height minus 25
                label.setText(label.getTag() + " - " + (param1Int + 25));
                if (param1Boolean)
                    ShapeOfLayerFragment.this.setArcHeight(param1Int + 25);
            }

            public void onStartTrackingTouch(SeekBar param1SeekBar) {
            }

            public void onStopTrackingTouch(SeekBar param1SeekBar) {
            }
        });
        this.arcHeightSeek.setMax(100);
        this.arcHeightSeek.incrementProgressBy(4);
    }

    /**
     * Panel for the number of polygon sides; each tapped child passes its tag, parsed as an int,
     * to setPolygonSides.
     */
    public void setupPolygonOptions() {
        this.polygonOptions = (LinearLayout) this.shapeOptionsContainer.findViewById(R.id.llPolygonOptions);
        this.polygonOptions.setVisibility(View.GONE);

        this.polygonSidesItems = (LinearLayout) this.polygonOptions.findViewById(R.id.llPolygonNumberOfSideOptionItems);
        for (int i = 0; i < this.polygonSidesItems.getChildCount(); ++i)
            this.polygonSidesItems.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                public void onClick(View param1View) {
                    // setPolygonSides clears the selection and scale on every child, so the tapped
                    // view must be marked selected after that call, not before.
                    ShapeOfLayerFragment.this.setPolygonSides(Integer.parseInt(param1View.getTag().toString()));
                    param1View.setSelected(true);
                }
            });
    }

    public void setupStarOptions() {
        this.starOptions = (LinearLayout) this.shapeOptionsContainer.findViewById(R.id.llStarOptions);
        this.starOptions.setVisibility(View.GONE);

        this.starPointsItems = (LinearLayout) this.starOptions.findViewById(R.id.llStarNumberOfPointOptionItems);
        for (int i = 0; i < this.starPointsItems.getChildCount(); ++i)
            this.starPointsItems.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                public void onClick(View param1View) {
                    ShapeOfLayerFragment.this.setStarPoints(Integer.parseInt(param1View.getTag().toString()));
                    param1View.setSelected(true);
                }
            });
    }

    public void setupDiagonalOptions() {
        diagonalOptions = (LinearLayout) shapeOptionsContainer.findViewById(R.id.llDiagonalOptions);
        diagonalOptions.setVisibility(View.GONE);

        setupDiagonalAngle();
        setupDiagonalPosition();
        setupDiagonalDirection();
    }

    /**
     * Progress is passed on unchanged, so the angle ranges from 0 to 100.
     */
    public void setupDiagonalAngle() {
        View diagonalAngleView = diagonalOptions.findViewById(R.id.llDiagonalAngle);
        final TextView label = (TextView) diagonalAngleView.findViewById(R.id.tvDisplayNameAndValueLabel);
        if (label != null) {
            label.setTag(label.getText());
        }

        // Found in diagonalOptions, not in diagonalAngleView, unlike the label above.
        diagonalAngleSeek = (SeekBar) diagonalOptions.findViewById(R.id.sbDiagonalAngle);
        diagonalAngleSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar param1SeekBar, int param1Int, boolean param1Boolean) {
                label.setText(label.getTag() + " - " + param1Int);
                if (param1Boolean)
                    ShapeOfLayerFragment.this.setDiagonalAngle(param1Int);
            }

            public void onStartTrackingTouch(SeekBar param1SeekBar) {
            }

            public void onStopTrackingTouch(SeekBar param1SeekBar) {
            }
        });
        diagonalAngleSeek.setMax(100);
        diagonalAngleSeek.incrementProgressBy(4);
    }

    /**
     * Each button's tag holds a direction value as text; the checked button's tag is parsed and
     * applied.
     */
    public void setupDiagonalDirection() {
        diagonalDirectionGroup = (JKSegmentedGroup) diagonalOptions.findViewById(R.id.sgDiagonalDirection);
        diagonalDirectionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("ResourceType")
            public void onCheckedChanged(RadioGroup param1RadioGroup, int param1Int) {
                // A check id of -1, sent after clearCheck, means nothing is checked and is
                // skipped.
                if (param1Int > -1) {
                    RadioButton radioButton = (RadioButton) param1RadioGroup.findViewById(param1Int);
                    if (radioButton != null)
                        ShapeOfLayerFragment.this.setDiagonalDirection(Integer.parseInt(radioButton.getTag().toString()));
                }
            }
        });
    }

    /**
     * Works like the direction group: the checked button's tag, parsed as an int, becomes the
     * diagonal position.
     */
    public void setupDiagonalPosition() {
        diagonalPositionGroup = (JKSegmentedGroup) diagonalOptions.findViewById(R.id.sgDiagonalPosition);
        diagonalPositionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("ResourceType")
            public void onCheckedChanged(RadioGroup param1RadioGroup, int param1Int) {
                if (param1Int > -1) {
                    RadioButton radioButton = (RadioButton) param1RadioGroup.findViewById(param1Int);
                    if (radioButton != null)
                        ShapeOfLayerFragment.this.setDiagonalPosition(Integer.parseInt(radioButton.getTag().toString()));
                }
            }
        });
    }

    /**
     * Casts the layer's current shape view to ArcView. In this class it is reached from the arc
     * seek bar, whose panel is shown only while currentType is ARC.
     */
    private void applyArcHeight() {
        if (this.currentType != null && this.layer != null) {
            ArcView shape = (ArcView) this.layer.getShapeOfView();
            if (shape != null)
                shape.setArcHeight(this.arcHeight);
        }
    }

    /**
     * Color and width are pushed together whichever one changed; the width goes to
     * setBorderWidthPx, so a seek value of 10 sets a 10px border.
     */
    private void applyBorder() {
        if (this.currentType != null && this.layer != null) {
            CircleView shape = (CircleView) this.layer.getShapeOfView();
            if (shape != null) {
                shape.setBorderColor(this.borderColor);
                shape.setBorderWidthPx(this.borderWidth);
            }
        }
    }

    /**
     * All three diagonal values are re-applied on any single change, so the shape always matches
     * the fields.
     */
    @SuppressLint("WrongConstant")
    private void applyDiagonal() {
        if (this.currentType != null && this.layer != null) {
            DiagonalView shape = (DiagonalView) this.layer.getShapeOfView();
            if (shape != null) {
                shape.setDiagonalAngle(this.diagonalAngle);
                shape.setDiagonalPosition(this.diagonalPosition);
                shape.setDiagonalDirection(this.diagonalDirection);
            }
        }
    }

    private void applyPolygonSides() {
        if (this.currentType != null && this.layer != null) {
            PolygonView shape = (PolygonView) this.layer.getShapeOfView();
            if (shape != null)
                shape.setNoOfSides(this.polygonSides);
        }
    }

    private void applyStarPoints() {
        if (this.currentType != null && this.layer != null) {
            StarView shape = (StarView) this.layer.getShapeOfView();
            if (shape != null)
                shape.setNoOfPoints(this.starPoints);
        }
    }

    // Puts the layer's view back and restores the shape it had when the editor was opened
    private void finishEditing() {
        // The view is put back first. Then the saved type and view are handed back to the layer,
        // and the saved JSON is written onto that view again. This undoes edits made to that view
        // object; e.g. a circle opened at width 5 and dragged to 40 returns to 5.
        restoreLayerView();
        this.layer.setShapeOfView(this.shapeType, this.shapeModel);
        if (this.shapeModel != null && this.configJson != null)
            this.shapeModel.setConfiguration(this.configJson);
        this.listener.onEditorClosed();
        dismiss();
    }

    public Layer getLayer() {
        return this.layer;
    }

    /**
     * The layer's container FrameLayout is the view that moves between the editor and the preview.
     */
    public FrameLayout getShapeView() {
        return getLayer().getContainer();
    }

    /**
     * Reverses attachShapeView, so it needs that method to have run; the view is removed from the
     * preview before it is added back, because a view can have only one parent.
     */
    private void restoreLayerView() {
        this.shapeViewContainer.removeView(getShapeView());
        this.originalParent.addView(getShapeView(), this.viewIndex);
        getShapeView().setLayoutParams(this.originalLayoutParams);
        getLayer().setTouchEnabled(true);
        getLayer().setMovable(true);
    }

    /**
     * Each setter below stores its field, then pushes it to the layer's current shape view.
     */
    public void setArcHeight(int arcHeight) {
        this.arcHeight = arcHeight;
        applyArcHeight();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        applyBorder();
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        applyBorder();
    }

    public void setDiagonalAngle(int diagonalAngle) {
        this.diagonalAngle = diagonalAngle;
        applyDiagonal();
    }

    public void setDiagonalDirection(int diagonalDirection) {
        this.diagonalDirection = diagonalDirection;
        applyDiagonal();
    }

    public void setDiagonalPosition(int diagonalPosition) {
        this.diagonalPosition = diagonalPosition;
        applyDiagonal();
    }

    /**
     * Resets the selected flag and scale of every side option; the click handler then marks the
     * tapped one as selected.
     */
    public void setPolygonSides(int polygonSides) {
        this.polygonSides = polygonSides;
        log("Setting new setSelectedPolygonNumberOfSides (" + polygonSides + ")");
        applyPolygonSides();
        for (int i = 0; i < this.polygonSidesItems.getChildCount(); ++i) {
            this.polygonSidesItems.getChildAt(i).setSelected(false);
            this.polygonSidesItems.getChildAt(i).setScaleX(1.0F);
            this.polygonSidesItems.getChildAt(i).setScaleY(1.0F);
        }
    }

    public void setStarPoints(int starPoints) {
        this.starPoints = starPoints;
        log("Setting new setSelectedStarNumberOfPoints (" + starPoints + ")");
        applyStarPoints();
        for (int i = 0; i < this.starPointsItems.getChildCount(); ++i) {
            this.starPointsItems.getChildAt(i).setSelected(false);
            this.starPointsItems.getChildAt(i).setScaleX(1.0F);
            this.starPointsItems.getChildAt(i).setScaleY(1.0F);
        }
    }

    /**
     * The picker starts at the current borderColor and is built on the editor's context, not the
     * fragment's.
     */
    public void pickBorderColor() {
        new ColorPickerDialog2(Editor.getCurrentInstance().getContext(), this.borderColor, true, new BorderColorPickerListener()).show();
    }

    /**
     * OK stores the color, applies it to the circle and tints the swatch; cancel changes nothing.
     */
    public class BorderColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
        public BorderColorPickerListener() {
        }

        @Override
        public void onOk(AmbilWarnaDialog dialog, int color) {
            ShapeOfLayerFragment.this.setBorderColor(color);
            ShapeOfLayerFragment.this.borderColorView.setColorFilter(color, PorterDuff.Mode.SRC);
        }

        @Override
        public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {
        }
    }

    /**
     * After super.onStart, which shows the dialog, -1 (MATCH_PARENT) in both directions makes the
     * window fill the screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog;
        if ((dialog = getDialog()) != null) {
            int i = -1;
            dialog.getWindow().setLayout(i, -1);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        rootView = inflater.inflate(R.layout.jk_fragment_choose_shape_of_layer, parent, false);
        return rootView;
    }

    /**
     * The saved state is taken first, before anything can change the layer. The view is moved
     * after rootView exists, and the controls are filled last, after setupOptions has created
     * them.
     */
    @Override
    public void initializeViews() {
        loadLayerState();
        attachShapeView();
        bindButtons();
        setupShapeGrid();
        setupBackgroundOptions();
        setupOptions();
        loadControlsFromLayer();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        createView(inflater, parent);
        initializeViews();
        return rootView;
    }

    @Override
    public void bindButtons() {
        rootView.findViewById(R.id.imgBackButton).setOnClickListener(new ShapeOfLayerFragment.BackClickListener());
        rootView.findViewById(R.id.imgDoneButton).setOnClickListener(new ShapeOfLayerFragment.DoneClickListener());
    }

    // Remembers the layer's shape as it was when the editor opened
    @Override
    public void loadLayerState() {
        this.shapeType = null;
        this.shapeModel = null;
        this.configJson = null;
        if (this.layer.getShapeType() != null) {
            // The type is rebuilt from its string form with JKShapeOfLayerType.from, not kept as
            // the layer's own reference.
            shapeType = JKShapeOfLayerType.from(layer.getShapeType().toString());
            shapeModel = layer.getShapeOfView();
            try {
                configJson = shapeModel.getConfiguration();
            } catch (JSONException e) {
            }
        }
    }
}
