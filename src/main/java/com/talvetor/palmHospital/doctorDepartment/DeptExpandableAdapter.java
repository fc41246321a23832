/*
 * Backs a two-level expandable list in which each GeneralDepartment is a group and its
 * getDepartments() list supplies the child rows, each showing a department name. Group rows show
 * the name and an arrow image that follows the group's expanded state. Group rows reuse recycled
 * views through a GroupViewHolder, and child rows through a TextView stored as the tag. The
 * adapter also listens to scrolling and forwards the first visible position to a
 * PinnedHeaderExpListView. bindGroupView writes a group name into any view it is given.
 */
package com.talvetor.palmHospital.doctorDepartment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.server.entity.Department;
import com.talvetor.server.entity.GeneralDepartment;

import java.util.List;

public class DeptExpandableAdapter extends BaseExpandableListAdapter implements AbsListView.OnScrollListener{
    
    /**
     * Every adapter method reads this list and activity without a null check, so both must be
     * assigned before the list first queries the adapter.
     */
    List<GeneralDepartment> departments;
    Activity activity;
    
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        GeneralDepartment group = departments.get(groupPosition);
        List<Department> children = group.getDepartments();
        return children.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A child id is its position within its group, so children of different groups share ids;
        // for example, the first child of every group has id 0.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView titleView;

        // A row is inflated only when no recycled row is offered, and its TextView is kept as the
        // tag so that recycled rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.doctors_search_section_item, null);
            titleView = (TextView) convertView.findViewById(R.id.textSection);
            // The 80-pixel left padding indents children under their group. It is applied only at
            // inflation, and recycled rows carry it along.
            convertView.setPadding(80, 0, 0, 0);
            convertView.setTag(titleView);
        } else {
            titleView = (TextView) convertView.getTag();
        }
        // This reads the same list that getChild reads, indexing it directly by group and child
        // position.
        Department department = departments.get(groupPosition).getDepartments().get(childPosition);
        
        titleView.setText(department.getName());

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
    	return departments.get(groupPosition).getDepartments().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return departments.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
    	return departments.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
    	GroupViewHolder holder;
    	if (convertView == null) {
    		convertView = LayoutInflater.from(activity).inflate(
    				R.layout.item_expand_group, null);
    		holder = new GroupViewHolder(this, convertView);
    		convertView.setTag(holder);
    	} else {
    		holder = (GroupViewHolder) convertView.getTag();
    	}
		holder.titleView.setText(departments.get(groupPosition).getName());
		
        // Expanded groups end with ic_flip and collapsed groups with ic_expand. The image is set
        // on every call because a recycled row may come from a group in the other state.
        holder.arrowView.setImageResource(R.drawable.ic_flip);
        if (!isExpanded) {
        	holder.arrowView.setImageResource(R.drawable.ic_expand);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only a PinnedHeaderExpListView receives the first visible position through
        // updatePinnedHeader; any other list is left alone.
        if (view instanceof PinnedHeaderExpListView) {
            ((PinnedHeaderExpListView) view).updatePinnedHeader(firstVisibleItem);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Puts the group's name into the view's textDept, the same id that GroupViewHolder finds in
     * item_expand_group rows; childPosition is not read.
     */
    public void bindGroupView(View convertView, int groupPosition, int childPosition) {

        TextView groupNameTextView = (TextView) convertView.findViewById(R.id.textDept);
        ImageView indicatorImageView = (ImageView) convertView.findViewById(R.id.imageView1);
        GeneralDepartment group = (GeneralDepartment) getGroup(groupPosition);
        groupNameTextView.setText(group.getName());
    }

}
