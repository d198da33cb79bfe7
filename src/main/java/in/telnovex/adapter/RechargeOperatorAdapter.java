/*
 * Lets a spinner-style list show recharge operators with an icon and a name per row, drawing both
 * the closed view and the drop-down rows from one layout.
 */
package in.telnovex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import in.telnovex.R;
import in.telnovex.recharge.OperatorItem;

import java.util.ArrayList;

public class RechargeOperatorAdapter extends ArrayAdapter<OperatorItem>
{

    ArrayList<OperatorItem> items;
    int layoutResource;
    LayoutInflater inflater;


    /**
     * txt goes to ArrayAdapter as its resource, but rows are built from layoutResource because
     * getView and getDropDownView are both overridden. items is the same list given to
     * ArrayAdapter, so the count and positions agree.
     */
    public RechargeOperatorAdapter(Activity context, int layoutResource,int txt, ArrayList<OperatorItem> objects)  {
        super(context, txt,objects);
        items = objects;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.layoutResource=layoutResource;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated from layoutResource on each call. That layout must contain an
        // ImageView with id img and a TextView with id txt.
        convertView = inflater.inflate(layoutResource, parent, false);
        ImageView img= (ImageView) convertView.findViewById(R.id.img);
        img.setImageResource(items.get(position).getIconResource());
        TextView txt= (TextView) convertView.findViewById(R.id.txt);
        txt.setText(items.get(position).getName());
        return convertView;
    }
}
