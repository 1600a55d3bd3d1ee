/*
 * Parses single-quoted JSON strings with the Gson that GsonProvider builds and checks how its
 * registered deserializers map each response. The covered shapes are a video list with owner
 * profiles and groups, a catalog whose sections mix video and album items, generic response
 * envelopes, and error bodies turned into a LoginStatus. Gson's fromJson reads leniently, which is
 * why single quotes are accepted. The shared VIDEO literal is used both as a list item and, with a
 * type field added, inside a catalog, so one video shape is checked in both places.
 */
package com.pelsanex.data.api2.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.api2.GsonProvider;
import app.auth.LoginStatus;
import app.data.model.AlbumItem;
import app.data.model.CaptchaError;
import app.data.model.Catalog;
import app.data.model.CatalogResponse;
import app.data.model.MediaType;
import app.data.model.UserProfile;
import app.data.model.Video;
import app.data.model.VideoFileType;
import app.data.model.VideoListResponse;
import app.data.model.VkResponse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.List;

/**
 * Each deserializer on VK-style JSON, through the Gson that GsonProvider builds.
 */
public class DeserializersTest {
    /**
     * A single Gson for every test in the class, taken from the provider rather than built here,
     * so the app's own adapters are under test.
     */
    private final Gson gson = (Gson) GsonProvider.INSTANCE.invoke();

    /**
     * The fixture covers every branch the assertions touch: four image widths, a single
     * first-frame width, three file keys in a non-sorted order, likes and reposts objects, and 0/1
     * flags.
     */
    private static final String VIDEO = "{'id':7,'owner_id':-5,'title':'Clip','duration':90,'width':1280,'height':720,"
            + "'description':'d','date':100,'adding_date':200,'comments':3,'views':40,"
            + "'image':[{'url':'i130','width':130},{'url':'i320','width':320},{'url':'i640','width':640},{'url':'i800','width':800}],"
            + "'first_frame':[{'url':'f160','width':160}],"
            + "'files':{'hls':'h','mp4_720':'m720','mp4_240':'m240'},'player':'p',"
            + "'likes':{'count':9,'user_likes':1},'reposts':{'count':2,'user_reposted':0},"
            + "'can_add':1,'can_comment':1,'can_repost':0,'repeat':0}";

    @Test
    public void videoListWithOwners() {
        String json = "{'response':{'count':2,'items':[" + VIDEO + ",{'id':8,'owner_id':1,'title':'Ext',"
                + "'files':{'external':'https://youtube.com/watch?v=x'}},{'id':9,'owner_id':1,'title':'Bare'}],"
                + "'profiles':[{'id':1,'first_name':'Ann','last_name':'Lee','screen_name':'ann','photo_100':'u'}],"
                + "'groups':[{'id':5,'name':'Club','screen_name':'club5','photo_100':'g'}]}}";
        // count comes from the envelope and is 2, although three items follow. So count is read
        // from the JSON, not taken from the list length.
        VideoListResponse list = gson.fromJson(json, VideoListResponse.class);
        assertEquals(2, list.count);
        Video v = list.items.get(0);
        assertEquals(7, v.id);
        assertEquals(-5, v.ownerId);
        assertEquals("Clip", v.getTitle());
        assertEquals(Integer.valueOf(90), v.duration);
        assertEquals(Integer.valueOf(40), v.views);
        // adding_date goes to addingDate; date is a separate field.
        assertEquals(200L, v.addingDate);
        // Images are matched by width: the 130 and 800 entries fill photo130 and photo800. With
        // only a 160-wide first frame, firstFrame800 stays null instead of taking another size.
        assertEquals("i130", v.photo130);
        assertEquals("i800", v.photo800);
        assertEquals("f160", v.firstFrame160);
        assertNull(v.firstFrame800);
        // Three file keys give three files. The order that comes back is mp4_240, mp4_720, hls,
        // which is not the order the JSON lists them in.
        assertEquals(3, v.getFiles().size());
        assertEquals(VideoFileType.MP4_240, v.getFiles().get(0).type);
        assertEquals("m720", v.getFiles().get(1).url);
        assertEquals(VideoFileType.HLS, v.getFiles().get(2).type);
        // user_likes 1 becomes true, user_reposted 0 becomes false, and can_repost 0 becomes
        // false.
        assertEquals(9, v.likes.likes);
        assertTrue(v.likes.userLikes);
        assertEquals(2, v.reposts.count);
        assertFalse(v.reposts.userReposted);
        assertTrue(v.canAdd && v.canComment && !v.canRepost);
        Video external = list.items.get(1);
        // An "external" key in files maps to the EXTERNAL file type.
        assertEquals(VideoFileType.EXTERNAL, external.getFiles().get(0).type);
        Video bare = list.items.get(2);
        // A video without files, likes, duration or images gets an empty file list rather than
        // null, while its object and boxed fields stay null.
        assertTrue(bare.getFiles().isEmpty());
        assertNull(bare.likes);
        assertNull(bare.duration);
        assertNull(bare.photo130);
        // Profiles go to related, with first and last name joined by a space. Groups go to others,
        // keeping id, name and photo_100.
        assertEquals("Ann Lee", list.related.get(0).name);
        assertEquals("ann", list.related.get(0).getScreenName());
        assertEquals(5, list.others.get(0).id);
        assertEquals("Club", list.others.get(0).name);
        assertEquals("g", list.others.get(0).photo100);
    }

    @Test
    public void catalogWithVideoAndAlbumItems() {
        // Catalog items carry a type discriminator. The replace call inserts one at the start of
        // the VIDEO fixture so it parses as a video item.
        String json = "{'response':{'items':[{'id':'feed','name':'Feed','type':'channel','view':'horizontal','can_hide':1,"
                + "'next':'n1','items':[" + VIDEO.replace("{'id':7", "{'type':'video','id':7")
                + ",{'type':'album','id':3,'owner_id':-5,'title':'Best','count':12,'updated_time':300,"
                + "'image':[{'url':'a320','width':320}]}]},{'id':'top','name':'Top','items':[]}],'next':'page2'}}";
        CatalogResponse response = gson.fromJson(json, CatalogResponse.class);
        assertEquals("page2", response.next);
        Catalog feed = response.items.get(0);
        assertEquals("feed", feed.id);
        assertEquals("Feed", feed.name);
        // Section fields map directly: can_hide 1 becomes true, and the section's own next becomes
        // its nextKey.
        assertEquals("channel", feed.getType());
        assertEquals("horizontal", feed.getView());
        assertTrue(feed.getCanHide());
        assertEquals("n1", feed.getNextKey());
        assertEquals(MediaType.VIDEO, feed.items.get(0).type);
        assertEquals("Clip", feed.items.get(0).getTitle());
        // catalogId is absent from the item JSON. It is set from the id of the section that holds
        // the item.
        assertEquals("feed", feed.items.get(0).catalogId);
        assertEquals(MediaType.ALBUM, feed.items.get(1).type);
        // For an album, updated_time fills date and the 320-wide image fills photo320.
        assertEquals(300L, feed.items.get(1).date);
        assertEquals("a320", feed.items.get(1).photo320);
        Catalog top = response.items.get(1);
        // A section without can_hide and next keeps canHide null but gets an empty-string nextKey.
        // Such sections are stored under that key.
        assertNull(top.getCanHide());
        assertEquals("", top.getNextKey());
        assertTrue(top.items.isEmpty());
    }

    @Test
    public void envelopesOfUsersAndAlbums() {
        // When response is an array, it fills items directly. The TypeToken supplies the generic
        // type, which Java erases at runtime.
        VkResponse<List<UserProfile>> users = gson.fromJson(
                "{'response':[{'id':1,'first_name':'Ann','last_name':'Lee','screen_name':'ann','photo_100':'u'}]}",
                new TypeToken<VkResponse<List<UserProfile>>>() { }.getType());
        assertEquals(1, users.items.get(0).id);
        assertEquals("u", users.items.get(0).photo100);
        // When response is an object with count and items, the whole object becomes items. That is
        // why the album list is reached as albums.items.items.
        VkResponse<AlbumItem> albums = gson.fromJson(
                "{'response':{'count':1,'items':[{'id':3,'owner_id':1,'title':'Mine','count':4,'updated_time':50,"
                        + "'image':[{'url':'a130','width':130}]}]}}",
                new TypeToken<VkResponse<AlbumItem>>() { }.getType());
        assertEquals(1, albums.items.count);
        assertEquals(3, albums.items.items.get(0).id);
        assertEquals(4, albums.items.items.get(0).count);
        assertEquals(50L, albums.items.items.get(0).date);
        assertEquals("a130", albums.items.items.get(0).photo130);
        assertEquals("Mine", albums.items.items.get(0).getTitle());
    }

    @Test
    public void errors() {
        // Numeric error codes map as follows: 14 gives NEED_CAPTCHA with sid and image copied, 5
        // gives INVALID_TOKEN, 17 gives NEED_VALIDATION, and any other code, such as 100, gives
        // ERROR_LOGIN.
        CaptchaError captcha = gson.fromJson("{'error':{'error_code':14,'error_msg':'Captcha needed',"
                + "'captcha_sid':'s1','captcha_img':'img'}}", CaptchaError.class);
        assertEquals(LoginStatus.NEED_CAPTCHA, captcha.status);
        assertEquals("s1", captcha.captchaSid);
        assertEquals("img", captcha.captchaImg);
        assertEquals(LoginStatus.INVALID_TOKEN, status("{'error':{'error_code':5,'error_msg':'auth'}}"));
        assertEquals(LoginStatus.NEED_VALIDATION, status("{'error':{'error_code':17,'error_msg':'v'}}"));
        assertEquals(LoginStatus.ERROR_LOGIN, status("{'error':{'error_code':100,'error_msg':'x'}}"));
        // error can also be a plain string, with its details as sibling fields, and still maps to
        // the same statuses.
        CaptchaError tokenCaptcha = gson.fromJson("{'error':'need_captcha','captcha_sid':'s2','captcha_img':'i2'}",
                CaptchaError.class);
        assertEquals(LoginStatus.NEED_CAPTCHA, tokenCaptcha.status);
        assertEquals("s2", tokenCaptcha.captchaSid);
        CaptchaError validation = gson.fromJson("{'error':'need_validation','validation_sid':'v1','phone_mask':'+7***12'}",
                CaptchaError.class);
        assertEquals(LoginStatus.NEED_VALIDATION, validation.status);
        assertEquals("v1", validation.validationSid);
        assertEquals("+7***12", validation.phoneMask);
        // invalid_client gives ERROR_LOGIN. invalid_request with error_type wrong_otp gives
        // INVALID_CODE, so error_type is consulted along with error.
        assertEquals(LoginStatus.ERROR_LOGIN, status("{'error':'invalid_client','error_description':'bad'}"));
        assertEquals(LoginStatus.INVALID_CODE, status("{'error':'invalid_request','error_type':'wrong_otp'}"));
    }

    /**
     * Parses into CaptchaError and keeps only the status.
     */
    private LoginStatus status(String json) {
        return gson.fromJson(json, CaptchaError.class).status;
    }
}
