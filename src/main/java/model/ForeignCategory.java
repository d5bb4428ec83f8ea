/*
 * Plain holder with public fields for a category's id, name and list of scenic spots.
 */
package model;

import com.quavitix.aw3dwxskjj.net.common.vo.ScenicSpotVO;

import java.util.List;

/** A category of foreign street views and its spots. */
public class ForeignCategory {
    public long id;
    public String name;
    public List<ScenicSpotVO> spots;
}
