/*
 * Lists shipping cartons for a drop-down and lets the screen add new ones. The constructor copies
 * the given list without its first entry and works out the next carton number. createShipCarton
 * appends cartons numbered from that counter, taking a weight unit from an existing carton and
 * dimensions from the default carton type. It also records the new cartons separately, so the
 * caller can fetch only the added ones. Rows, the filter and the name lookups all build carton
 * names from the same carton_name string resource.
 */
package com.dortevia.mobile.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.dortevia.mobile.R;
import com.dortevia.mobile.helper.FbFilter;
import com.dortevia.mobile.objects.ship.CartonType;
import com.dortevia.mobile.objects.ship.ShipCarton;
import com.dortevia.mobile.ui.FbRecyclerView;
import com.dortevia.mobile.util.Quantity;

import java.util.ArrayList;
import java.util.List;

public class CartonAdapter extends BaseAdapter implements Filterable {

    private final LayoutInflater inflater;
    private List<ShipCarton> shipCartonList;
    private final Filter filter;
    /**
     * Number given to the next carton that createShipCarton makes. It starts one past the last
     * number in the list passed in, and resetCartonList sets it back to 1.
     */
    private int nextCartonNum;
    /**
     * Cartons made by this adapter since construction. resetCartonList clears the displayed list
     * but leaves this one as it is.
     */
    private final List<ShipCarton> addedShipCartonList = new ArrayList<>();
    private Context context;
    private boolean displayFull = true;
    private CartonType defaultCartonType;
    /**
     * Text size for row titles. A value of 0 keeps the layout's own size.
     */
    private float textSize;

    public CartonAdapter(Context context, List<ShipCarton> shipCartonList,
                         CartonType defaultCartonType) {
        inflater = LayoutInflater.from(context);
        setShipCartonList(shipCartonList);

        this.context = context;
        this.defaultCartonType = defaultCartonType;

        filter = new FbFilter(context) {
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                super.convertResultToString(resultValue);
                return context.getString(R.string.carton_name,
                        ((ShipCarton) resultValue).getNumber());
            }
        };
    }

    /**
     * Same as the three-argument form, but also sets a title text size that buildView applies.
     */
    public CartonAdapter(Context context, List<ShipCarton> shipCartonList,
                         CartonType defaultCartonType, float textSize) {
        this(context, shipCartonList, defaultCartonType);
        this.context = context;
        this.textSize = textSize;
    }

    /**
     * Works on a copy, so the caller's list is not changed, and drops the first entry from that
     * copy. For example, if the passed list ends with carton 4, the next new carton gets number 5.
     */
    public void setShipCartonList(List<ShipCarton> shipCartonList) {
        this.shipCartonList = new ArrayList<>(shipCartonList);
        this.shipCartonList.remove(0);
        nextCartonNum = shipCartonList.get(shipCartonList.size() - 1).getNumber() + 1;

        if (shipCartonList.isEmpty())
            createShipCarton();
    }

    /**
     * The new carton starts with zero weight. It takes the weight unit of the first existing
     * carton that has one, and the default type's length, width and height when a default type was
     * given. It is added both to the displayed list and to addedShipCartonList.
     */
    public void createShipCarton() {
        ShipCarton shipCarton = new ShipCarton();
        shipCarton.setNew(true);
        shipCarton.setNumber(nextCartonNum++);
        shipCarton.setWeight(Quantity.ZERO);

        for (ShipCarton existingCarton : shipCartonList) {
            if (existingCarton.getWeightUom() != null) {
                shipCarton.setWeightUom(existingCarton.getWeightUom());
                break;
            }
        }

        if (defaultCartonType != null) {
            shipCarton.setLength(defaultCartonType.getLength());
            shipCarton.setWidth(defaultCartonType.getWidth());
            shipCarton.setHeight(defaultCartonType.getHeight());
        }

        shipCartonList.add(shipCarton);
        addedShipCartonList.add(shipCarton);
        notifyDataSetChanged();
    }

    public List<ShipCarton> getAddedShipCartonList() {
        return addedShipCartonList;
    }

    /**
     * Clears the displayed cartons and restarts numbering, which leaves exactly one new carton,
     * numbered 1.
     */
    public void resetCartonList() {
        shipCartonList.clear();
        nextCartonNum = 1;
        createShipCarton();
    }

    List<ShipCarton> getShipCartonList() {
        return shipCartonList;
    }

    @Override
    public int getCount() {
        if (shipCartonList == null)
            return 0;
        return shipCartonList.size();
    }

    @Override
    public Object getItem(int position) {
        if (shipCartonList == null)
            return null;
        return shipCartonList.get(position);
    }

    /**
     * Matches by the formatted carton_name string, the same text the filter produces, so a name
     * picked in the field maps back to its carton.
     */
    public ShipCarton getItem(String name) {
        if (shipCartonList == null)
            return null;

        for (ShipCarton shipCarton : shipCartonList) {
            String cartonName = context.getString(R.string.carton_name, shipCarton.getNumber());
            if (cartonName.equals(name))
                return shipCarton;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        return buildView(position, view, viewGroup);
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup viewGroup) {
        view = buildView(position, view, viewGroup);

        FbRecyclerView.Companion.applyZebraStriping(position, view);

        return view;
    }

    /**
     * Reuses the passed view when it is not null and sets the carton name on its txtTitle.
     */
    private View buildView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.adapter_item_type, viewGroup, false);
        }

        ShipCarton shipCarton = shipCartonList.get(position);

        TextView textView = view.findViewById(R.id.txtTitle);
        String cartonText = displayFull ? view.getContext()
                .getString(R.string.carton_name, shipCarton.getNumber()) :
                "#" + shipCarton.getNumber();
        textView.setText(cartonText);
        if (textSize != 0)
            textView.setTextSize(textSize);

        return view;
    }

    /**
     * Matches by carton number, not by object identity. No match gives 0, the first position.
     */
    public int getCartonIndex(ShipCarton selectedCarton) {
        int size = shipCartonList.size();
        for (int i = 0; i < size; i++) {
            if (shipCartonList.get(i).getNumber() == selectedCarton.getNumber())
                return i;
        }
        return 0;
    }

    /**
     * Returns null rather than a formatted name when the carton's number is not in the list.
     */
    public String getCartonName(ShipCarton selectedCarton) {
        int size = shipCartonList.size();
        for (int i = 0; i < size; i++) {
            ShipCarton shipCarton = shipCartonList.get(i);

            if (shipCarton.getNumber() == selectedCarton.getNumber())
                return context.getString(R.string.carton_name, shipCarton.getNumber());
        }
        return null;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

}
