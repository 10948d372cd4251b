/*
 * Shows the detail page for either a single attraction (type 0) or a whole scenic area (type 1),
 * chosen by the launching Intent. onCreate reads the extras, binds the views and starts one
 * network task; the task posts its result to MyHandle, which fills the views and stores mPoint or
 * mScenic. The click handlers for the map, 3D map, comments, photos and ticket ordering then read
 * those stored objects, so before a result arrives most of them do nothing. The cover image is
 * drawn from BitmapManager or fetched by a DownloadTask; the static candownload flag and
 * sdpathofimagetodelete set gate those downloads across lifecycle changes.
 */
package quavemex.activity.wanzhuan.attraction;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weyoo.mapview.ScenicR;
import com.weyoo.util.BitmapManager;
import com.weyoo.util.DataPreload;
import com.weyoo.util.FileUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import quavemex.activity.R;
import quavemex.activity.map.BMapMainActivity;
import quavemex.activity.map.Scenic2DMap;
import quavemex.activity.wanzhuan.LookupCommentActivity;
import quavemex.activity.wanzhuan.hotel.HotelImageList;
import quavemex.activity.wanzhuan.order.scenicOrder.ScenicTicketOrder;
import quavemex.adapter.wanzhuan.AttractionDetailListViewAdapter;
import quavemex.datastruct.CommentMsg;
import quavemex.datastruct.attraction.Point;
import quavemex.datastruct.my.MyBeanTwo;
import quavemex.datastruct.result.PointR;
import quavemex.datastruct.scenic.ScenicDetail;
import quavemex.task.net.attraction.AttractionDetailTask;
import quavemex.task.net.scenic.ScenicDetailTask;
import quavemex.util.CallPhoneUtils;
import quavemex.util.DownloadTask;
import quavemex.util.InitPointDetailList;
import quavemex.util.MyUtil;
import quavemex.util.ThreeDimensionalEntranceUtil;

public class AttractionDetailActivity extends Activity
{
	private long aid;
	private long sid;
	/**
	 * 0 loads an attraction through AttractionDetailTask, 1 loads a scenic area through
	 * ScenicDetailTask; the click handlers and result branches also switch on it.
	 */
	private int type;
	/**
	 * Filled by MyUtil.fillPicCount from the loaded detail; stays null until then, so tapping the
	 * top image does nothing before data arrives.
	 */
	private String[] photos; 
	private List<Point> pointList;
	private AttractionDetailListViewAdapter myAdapter;
	/**
	 * No code in this class assigns lat or lon, so the request map carries their default 0.0.
	 */
	private double lat;
	private double lon;
	
	private String picUrl;
	private ProgressDialog processDialog;

	
	private static final int QUERY_ATTRDETAIL_FINISH = 0x01;
	private static final int QUERY_NEAR_FINISH = 0x2;
	/**
	 * Public, unlike the other message codes, and handed to DownloadTask as the message it posts
	 * back to mHandler.
	 */
	public static final int MSG_PRE_DOWNLOAD_FINISH = 3;
	private static final int QUERY_SCENICDETAIL_FINISH = 0x04;
	
	private TextView titleTextView;
	private TextView addressTV;
	private TextView introTV;
		
	private RelativeLayout locationLayout;
	private TextView preTrafficInfoTV;
	private TextView trafficInfoTV;
	private TextView businessTimeTV;
	private TextView preBusinessTimeTV;
	private TextView nameTV;
	private TextView attrPriceText;
	private TextView discountattrPriceText;
	private TextView commentCountTV;
	private TextView commentAvgTV;
	private TextView officialCreditIndexTV;
	private TextView ticketTV;
	private TextView preTicketTV;
	
	private TextView ticketPriceTV;
	private TextView preTicketPriceTV;
	private TextView pcicePreTV;
	
	private TextView typeTV;
	private TextView preTypeTV;  
	
	
	private ImageView imageViewTop;	
	private LinearLayout myListView;
	private LinearLayout threeDLinearLayout;
	private Point mPoint;
	private ScenicDetail mScenic;
	
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Reset before getIntentData so an Intent without a "type" extra falls back to attraction
		// mode.
		type=0;
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.attr_detail);
		
		// The static download gate and path set are reset here, so they start fresh for each new
		// instance of this page.
		candownload=true;
		sdpathofimagetodelete = new HashSet<String>();
		// Must run before init: init reads type to pick the task and intoTheme to decide which
		// ticket views are built and shown.
		this.getIntentData();  //取出传递过来的值
		this.init(); //1、初始化控件  2、获取网络数据，并显示
	}

	/**
	 * A missing "id" leaves aid at 0; any exception is swallowed, leaving the defaults in place.
	 */
	private void getIntentData(){
		try{
			Intent intent = this.getIntent();
			if(intent != null){
				Bundle bundle=intent.getExtras();
				if(bundle != null){
					aid=bundle.getLong("id");
					if(intent.hasExtra("type")){
						type=intent.getIntExtra("type", 0);
					}
					if(intent.hasExtra("theme")){
						intoTheme=bundle.getInt("theme");
					}
				}
			}
		}catch(Exception e){
		}
	}
	/**
	 * 1 marks a leisure-project entry: the title becomes "休闲项目详情", the ticket-notes row is hidden
	 * and no ticket view list is built.
	 */
	private int intoTheme=0;

	
	private void init()
	{
		findViewById(R.id.attr_detail_tobuy_layout1).setVisibility(View.GONE);
		findViewById(R.id.attr_detail_tobuy_layout2).setVisibility(View.GONE);
		// Created before the tasks below, which receive mHandler; being built on the UI thread,
		// its handleMessage runs there and may touch views.
		mHandler=new MyHandle();
		this.titleTextView=(TextView)this.findViewById(R.id.titleTextView);
		attrPriceText=((TextView)findViewById(R.id.attrPriceText));
		discountattrPriceText=(TextView)findViewById(R.id.discountattrPriceText);
		commentCountTV=(TextView)findViewById(R.id.commentCountTV);
		commentAvgTV=(TextView)findViewById(R.id.commentAvgTV);
		officialCreditIndexTV=(TextView)findViewById(R.id.officialCreditIndexTV);
		addressTV=(TextView)findViewById(R.id.addressTV);
		introTV=(TextView)findViewById(R.id.introTV);
		typeTV=(TextView)findViewById(R.id.typeTV);
		ticketTV=(TextView)findViewById(R.id.ticketTV);
		preTicketPriceTV=(TextView)findViewById(R.id.preTicketPriceTV);
		pcicePreTV=(TextView)findViewById(R.id.pcicePreTV);
		ticketPriceTV=(TextView)findViewById(R.id.ticketPriceTV);
		trafficInfoTV=(TextView)findViewById(R.id.trafficInfoTV);
		businessTimeTV=(TextView)findViewById(R.id.businessTimeTV);
		nameTV=(TextView)findViewById(R.id.nameTV);
		gotobuy=(Button)findViewById(R.id.gotobuy);
		gotobuy.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// The order screen gets sid, which is 0 until a scenic id is known: set from aid
				// at load time in scenic mode, or from the attraction's scenic id once its detail
				// arrives.
				Intent intent = new Intent(AttractionDetailActivity.this,ScenicTicketOrder.class);
				
				Bundle mBundle = new Bundle();
				intent.putExtras(mBundle);
				intent.putExtra("scenicID", sid);
				startActivity(intent);
			}});
		// Runs after the value views above are found, since it puts them into the label/value
		// lists.
		initDetail();
		
		
		myListView=(LinearLayout)this.findViewById(R.id.myListView);
		threeDLinearLayout=(LinearLayout)this.findViewById(R.id.threeDLinearLayout);
		final ThreeDimensionalEntranceUtil threeMapUtil = new ThreeDimensionalEntranceUtil(this);
		threeDLinearLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The map id is looked up by name first, then falls back to the scenic area's id in
				// scenic mode, or to the point's own id; -1 means no 3D map.
				long mapID = -1;
				if(type == 1 && mScenic != null){
					mapID = threeMapUtil.getIDbyName(mScenic.getName());
					if(mapID == -1)
						mapID = mScenic.getId();
				}else if(mPoint != null){
					mapID = threeMapUtil.getIDbyName(mPoint.getName());
				}
				if(mapID == -1 && mPoint != null){
					mapID = mPoint.getId();
				}
				if (mapID != -1)
				{
					 com.weyoo.util.InitMapEnigne.MapData mapData = new com.weyoo.util.InitMapEnigne.MapData("千岛湖",  
				                com.weyoo.util.ConstantUtil.localResourcePath,
				                mapID);
				        
				        com.weyoo.util.InitMapEnigne initMap =  new com.weyoo.util.InitMapEnigne(AttractionDetailActivity.this, mapData, mapID);
				        initMap.loadMap();          
					
				}else{
					Toast toast= Toast.makeText(AttractionDetailActivity.this, "没有3D地图", Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);//显示在中间
					toast.show();
				}

				
			}
			
		});
		this.initBackBtn();
		
		imageViewTop=(ImageView)this.findViewById(R.id.imageViewTop);
		imageViewTop.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				if(photos!=null){
					// 调用图片浏览器
					Intent intent = new Intent(AttractionDetailActivity.this, HotelImageList.class);
					intent.putExtra("title", "景点图片");
					intent.putExtra("hotelDetailImage", photos);
					if(mPoint != null)
						intent.putExtra("phone",mPoint.getTel());
					startActivity(intent);
				}
				
			}
			
		});
		initCommentUI();
		/**联网获取数据**/
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("aid", aid);
		map.put("lat", lat);
		map.put("lon", lon);
		
		// Without a connection no task starts, no dialog is shown and processDialog stays null;
		// onResume shows the no-network toast.
		if(DataPreload.NetWorkStatusSimple(this)){
			// Both tasks are built with the same map and handler, but only the one matching type
			// is executed.
			final AttractionDetailTask myTask=new AttractionDetailTask(map,mHandler,AttractionDetailActivity.this, QUERY_ATTRDETAIL_FINISH);
			final ScenicDetailTask scenicDetailTask = new ScenicDetailTask(map,mHandler,AttractionDetailActivity.this,QUERY_SCENICDETAIL_FINISH);
			processDialog = new ProgressDialog(AttractionDetailActivity.this);
			processDialog.setMessage(getString(R.string.process_msg));
			processDialog.setIndeterminate(true);
			// Cancelable, so the user can close it before a result comes; the result branches hide
			// it whenever one arrives.
			processDialog.setCancelable(true);
			processDialog.show();
			if(type == 1){
				scenicDetailTask.execute();
				// In scenic mode the loaded id is itself the scenic id, so the buy button can work
				// before the result comes back.
				sid = aid;
			}else if(type == 0){
				myTask.execute();
			}
		}
		this.initLocationLayout();  
		
	}
	
	/**
	 * Pairs each label view with its value view so MyUtil.fillTextUtil can treat them as one row.
	 */
	private void initDetail(){
		preTicketTV=(TextView)findViewById(R.id.preTicketTV);
		preTypeTV =(TextView)findViewById(R.id.preTypeTV); 
		preBusinessTimeTV=(TextView)findViewById(R.id.preBusinessTimeTV);
		preTrafficInfoTV=(TextView)findViewById(R.id.preTrafficInfoTV);
		
		trafficInfoViewList = new ArrayList<View>();
		trafficInfoViewList.add(preTrafficInfoTV);
		trafficInfoViewList.add(trafficInfoTV);
		
		// When intoTheme is 1, ticketViewList is left null.
		if(intoTheme!=1){
			ticketViewList = new ArrayList<View>();
			ticketViewList.add(preTicketTV);
			ticketViewList.add(ticketTV);
		}
		ticketPriceViewList = new ArrayList<View>();
		ticketPriceViewList.add(preTicketPriceTV);
		ticketPriceViewList.add(pcicePreTV);
		ticketPriceViewList.add(ticketPriceTV);
		
		typeViewList = new ArrayList<View>();
		typeViewList.add(preTypeTV);
		typeViewList.add(typeTV);

		businessTimeViewList = new ArrayList<View>();
		businessTimeViewList.add(preBusinessTimeTV);
		businessTimeViewList.add(businessTimeTV);
	}
	
	private RelativeLayout pciceDLayout;
	private RelativeLayout preTicketDLayout;
	private void initLocationLayout(){
		pciceDLayout=(RelativeLayout)this.findViewById(R.id.pciceDLayout);
		pciceDLayout.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0)   //价格
			{

				
			}
			
		});
		preTicketDLayout=(RelativeLayout)this.findViewById(R.id.preTicketDLayout);
		preTicketDLayout.setOnClickListener(new OnClickListener(){  //跳到门票说明
			@Override
			public void onClick(View arg0)   //门票
			{
				// Passes whatever text the type and ticket views show when tapped, so before data
				// loads it is the layout's text.
				String typeTVStr=typeTV.getText().toString();
				String ticketTVStr=ticketTV.getText().toString();
				Intent tempIntent=new Intent();
				tempIntent.setClass(AttractionDetailActivity.this, PreTicketDetailActivity.class);
				tempIntent.putExtra("from_detail_type_tag", typeTVStr);
				tempIntent.putExtra("from_detail_ticket_tag", ticketTVStr);
				startActivity(tempIntent);
			}
			
		});
		if (intoTheme == 1)
		{
			preTicketDLayout.setVisibility(View.GONE);
		}
		else
		{
			preTicketDLayout.setVisibility(View.VISIBLE);
		}
		locationLayout=(RelativeLayout)this.findViewById(R.id.locationLayout);
		locationLayout.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) 
			{

				// In scenic mode a Point is built from mScenic on first tap. It carries only name,
				// lat and lon; the 3D and comment handlers still read mScenic in this mode.
				if(mPoint == null && mScenic != null){
					mPoint = new Point();
					mPoint.setName(mScenic.getName());
					mPoint.setLat(mScenic.getLat());
					mPoint.setLon(mScenic.getLon());
				}
			    if(mPoint != null){
					// Static flag on the map activity, cleared so the map opens in single-point
					// mode.
					BMapMainActivity.isMapList = false;
				Intent intent = new Intent(AttractionDetailActivity.this, Scenic2DMap.class);
				intent.putExtra("from_detail_page", true);
				intent.putExtra("intent_center_poit_obj", mPoint);
				// Also copies this page's own extras ("id", "type", "theme") onto the map Intent.
				intent.putExtras(getIntent()); 
				startActivity(intent);
			   }
				
			}
			
		});
		
	}


	private void initCommentUI()
	{
		RelativeLayout commentRelativeLayout=(RelativeLayout)this
				.findViewById(R.id.commentRelativeLayout);
		commentRelativeLayout.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				// Requires the object for the current mode: mScenic in scenic mode, mPoint
				// otherwise.
				if (type == 1 ? mScenic != null : mPoint != null)
				{
					Intent intent = new Intent(AttractionDetailActivity.this,
							LookupCommentActivity.class);
					MyBeanTwo curMyBeanTwo = new MyBeanTwo();
					if (type == 1)
					{// 景区
						// Scenic areas use object type 4, seller type 1 and list type 1;
						// attractions below use 3, 11 and 3.
						curMyBeanTwo.setObjectType(4);
						curMyBeanTwo.setSellerType(1);
						curMyBeanTwo.setProviderTypeId(-1);
						curMyBeanTwo.setSubId(mScenic.getId());
						curMyBeanTwo.setCommentAvg(mScenic.getCommentAvg());
						curMyBeanTwo.setCommentNums(mScenic.getCommentNums());
						curMyBeanTwo.setComments(mScenic.getComments());
						curMyBeanTwo.setCommListType(1);
					} else if (type == 0)
					{// 景点
						curMyBeanTwo.setObjectType(3);
						curMyBeanTwo.setSellerType(11);
						curMyBeanTwo.setProviderTypeId(-1);
						curMyBeanTwo.setSubId(mPoint.getId());
						curMyBeanTwo.setCommentAvg(mPoint.getCommentAvg());
						curMyBeanTwo.setCommentNums(mPoint.getCommentNums());
						curMyBeanTwo.setComments(mPoint.getComments());
						curMyBeanTwo.setCommListType(3);
					}
					Bundle mBundle = new Bundle();  
					mBundle.putSerializable("MY_MAP", curMyBeanTwo);
					intent.putExtras(mBundle);
					startActivity(intent);
				}
			}
		});
	
	}
	
	
	/**
	 * Called from the back button and again from onDestroy; a second call skips the dismiss
	 * because processDialog is already null.
	 */
	private void doExit()
	{

		if(processDialog!=null)
		{
			processDialog.dismiss();
		}
		
		//置空所有资源
		processDialog=null;
		myAdapter=null;
		mHandler=null;
		commentCountTV=null;
		officialCreditIndexTV=null;
		addressTV=null;
		introTV=null;
		trafficInfoTV=null;
		businessTimeTV=null;
		nameTV=null;
		titleTextView=null;
		imageViewTop=null;
		myListView=null;
		threeDLinearLayout=null;
		pointList=null;
		// The set is static, so clearing it affects any other instance; the download-finished
		// branch checks for null before adding to it.
		sdpathofimagetodelete=null;
		typeTV=null;
		ticketTV=null;
		preTicketPriceTV=null;
		pcicePreTV=null;
		ticketPriceTV=null;
		ticketPriceViewList=null;
		preTicketTV=null;
		preTypeTV=null;
		preBusinessTimeTV=null;
		preTrafficInfoTV=null;
		trafficInfoViewList=null;
		ticketViewList=null;
		typeViewList=null;
		businessTimeViewList=null;
	}

	@Override
	protected void onDestroy()
	{
		this.doExit();
		super.onDestroy();
	}

	/**
	 * Handles the two detail results, the nearby list and image download completion, all delivered
	 * through mHandler.
	 */
	private class MyHandle extends Handler
	{

		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case QUERY_ATTRDETAIL_FINISH:
				
				if(msg.obj != null)
				{
					try{
						PointR pointR = (PointR)msg.obj;
						if(pointR != null){
							 // The attraction result also carries a scenic detail, kept so the 3D
							 // and location handlers can fall back to it.
							 mScenic = pointR.getScenicDetail();
							 mPoint = pointR.getPoint();
							if(mPoint != null){//处理景点详情
								// Links the buy button to the scenic area that owns this
								// attraction.
								sid = mPoint.getScenicId();
								photos=MyUtil.fillPicCount((TextView)findViewById(R.id.picCountTV), mPoint.getPhotos());
								CallPhoneUtils.initTopToolBar(AttractionDetailActivity.this, mPoint.getTel()); //电话
								String attName = mPoint.getName();
								picUrl = mPoint.getImage();
								String intro = mPoint.getIntro();
								intro = FileUtil.html2TextTwo(intro);
									
								double commentAvg = mPoint.getCommentAvg();
								String trafficInfo = "";
								String openTime=mPoint.getOpenTime();
								String endTime=mPoint.getEndTime();
								String address = mPoint.getAddress();
								int commentNums = mPoint.getCommentNums();
								double creditLevel = mPoint.getCreditLevel();
								String theme=mPoint.getTheme();
								
								int isTicket=mPoint.getIsTicket();
								String ticketStr=MyUtil.getTicketStr(isTicket);
								double srcPrice=mPoint.getSrcPrice();
								double price=mPoint.getPrice();
								int hasMap=mPoint.getHasMap();
								RelativeLayout threeDLayout=(RelativeLayout)findViewById(R.id.threeDLayout);
								// 0 hides the 3D-map entry, 1 shows it; any other value leaves its
								// visibility as it was.
								if (hasMap==0)
								{
									threeDLayout.setVisibility(View.GONE);
								}else {
									if (hasMap==1)
									{
										threeDLayout.setVisibility(View.VISIBLE);
									}
								}
								
								initPhoto(picUrl, imageViewTop);
									if(type == 1)
										MyUtil.fillTextUtil(titleTextView, "景区详情", "景区详情");
									else if(type == 0)
										MyUtil.fillTextUtil(titleTextView, "景点详情", "景点详情");
								// Checked after the type title, so a themed entry overrides it.
								if (intoTheme == 1)
								{
									MyUtil.fillTextUtil(titleTextView, "休闲项目详情", "休闲项目详情");
								}
								// The original price is shown struck through; the cast drops
								// decimals, so a srcPrice of 89.9 shows as "￥89".
								if(srcPrice>0)
								{
									MyUtil.fillTextUtil(attrPriceText, "￥"+(int)srcPrice, "0");
									attrPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
								}else {
									MyUtil.fillTextUtil(attrPriceText, "暂无", "￥0");
								}
								if(price>0)
								{
									MyUtil.fillTextUtil(discountattrPriceText, "￥"+(int)price, "0");
								}else {
									MyUtil.fillTextUtil(discountattrPriceText, "暂无", "￥0");
								}
								MyUtil.fillTextUtil(nameTV, attName, "景点");								
								MyUtil.fillTextUtil(commentCountTV, commentNums+"", "0");
								MyUtil.fillTextUtil(commentAvgTV, commentAvg+"", "0.0");
								
								if(!TextUtils.isEmpty(intro)){
								introTV.setText(intro);
								}else if(introTV != null)
								introTV.setText("暂无");
									
								MyUtil.fillTextUtil(officialCreditIndexTV, creditLevel+"分", "0.0分");
								MyUtil.fillTextUtil(addressTV, address, "暂无");
								List<CommentMsg> comments = mPoint.getComments();
								MyUtil.initCommentMsg(comments, AttractionDetailActivity.this);
								// trafficInfo is always empty in attraction mode.
								MyUtil.fillTextUtil(trafficInfoTV, trafficInfo, trafficInfoViewList);
								// Both times are needed; for example "09:00" and "17:00" give
								// "09:00-17:00", otherwise the value view is hidden.
								if(!TextUtils.isEmpty(openTime)&&!TextUtils.isEmpty(endTime))
								{
									businessTimeTV.setVisibility(View.VISIBLE);
									MyUtil.fillTextUtil(businessTimeTV, new StringBuilder(openTime).append("-").append(endTime).toString(), businessTimeViewList);
								}else {
									businessTimeTV.setVisibility(View.GONE);
								}
								
								// ticketStr comes from MyUtil.getTicketStr, which maps the point's
								// isTicket code to text.
								MyUtil.fillTextUtil(ticketTV,ticketStr , ticketViewList);
								
								MyUtil.fillTextUtil(typeTV,theme , typeViewList);
							
							}
						}
					
					}catch (Exception e) {
						// A failed cast or any error while filling leaves the remaining views as
						// they were; the dialog is still hidden below.
						e.printStackTrace();
					}
				
				}			
				
				// hide keeps the dialog object, and doExit later dismisses it, hidden or not.
				if(processDialog!=null)
					 processDialog.hide();
						
				
				break;
			case QUERY_SCENICDETAIL_FINISH:
				if(msg.obj != null){
					try{
						ScenicR scenicR = (ScenicR)msg.obj;
						if(scenicR != null){
							mScenic = scenicR.getScenicDetail();
							if(mScenic != null){
								CallPhoneUtils.initTopToolBar(AttractionDetailActivity.this, mScenic.getTel()); //电话
								String attName = mScenic.getName();
								picUrl = mScenic.getImage();
								
								String intro = mScenic.getIntro();
								intro = FileUtil.html2TextTwo(intro);
								double commentAvg = mScenic.getCommentAvg();
								String trafficInfo =mScenic.getTraffic();
								
								photos = MyUtil.fillPicCount((TextView)findViewById(R.id.picCountTV), mScenic.getPhotos());
								String theme = mScenic.getTheme();
								String openTime = mScenic.getOpenTime();
								String endTime = mScenic.getEndTime();
								String address = mScenic.getAddress();
								int commentNums = mScenic.getCommentNums();
								double creditLevel = mScenic.getCreditLevel();
								
								double ticketPrice = mScenic.getTicketPrice();
								double ticketSrcprice = mScenic.getTicketSrcprice();
								int hasMap=mScenic.getHasMap();
								RelativeLayout threeDLayout=(RelativeLayout)findViewById(R.id.threeDLayout);
								if (hasMap==0)
								{
									threeDLayout.setVisibility(View.GONE);
								}else {
									if (hasMap==1)
									{
										threeDLayout.setVisibility(View.VISIBLE);
									}
								}
								
								initPhoto(picUrl, imageViewTop);
								if(type == 1)
									MyUtil.fillTextUtil(titleTextView, "景区详情", "景区详情");
								else if(type == 0)
									MyUtil.fillTextUtil(titleTextView, "景点详情", "景点详情");
							
								if(ticketSrcprice>0)
								{
									MyUtil.fillTextUtil(attrPriceText, "￥"+(int)ticketSrcprice, "0");
									attrPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
								}else {
									MyUtil.fillTextUtil(attrPriceText, "暂无", "￥0");
								}
								if(ticketPrice>0)
								{
									MyUtil.fillTextUtil(discountattrPriceText, "￥"+(int)ticketPrice, "0");
								}else {
									MyUtil.fillTextUtil(discountattrPriceText, "暂无", "￥0");
								}
								MyUtil.fillTextUtil(nameTV, attName, "景点");								
								MyUtil.fillTextUtil(commentCountTV, commentNums+"", "0");
								MyUtil.fillTextUtil(commentAvgTV, commentAvg+"", "0.0");
								
								if(!TextUtils.isEmpty(intro)){
								MyUtil.fillTextUtil(introTV, intro, "");
								}else if(introTV != null)
								introTV.setText("暂无");
									
								// Overwritten by the empty-text call further down, which is the
								// one that decides the ticket row's final content.
								MyUtil.fillTextUtil(ticketTV,"景区门票含" , "景区门票含");
								MyUtil.fillTextUtil(officialCreditIndexTV, creditLevel+"分", "0.0分");
								MyUtil.fillTextUtil(addressTV, address, "暂无");
								List<CommentMsg> comments = mScenic.getComments();
								MyUtil.initCommentMsg(comments, AttractionDetailActivity.this);
								MyUtil.fillTextUtil(trafficInfoTV, trafficInfo, trafficInfoViewList);
								// As in the attraction branch, the hours show only when both times
								// are present; an empty text hides the row.
								MyUtil.fillTextUtil(businessTimeTV, TextUtils.isEmpty(openTime)||TextUtils.isEmpty(endTime) ? "" : openTime+"-"+endTime, businessTimeViewList);
								
								MyUtil.fillTextUtil(ticketTV,"" , ticketViewList);
								
								MyUtil.fillTextUtil(typeTV,theme , typeViewList);
							}
						
						}
					}catch (Exception e) {
						e.printStackTrace();
					}
				}
				if(processDialog!=null)
					 processDialog.hide();
				break;
			case QUERY_NEAR_FINISH:
				// Renders pointList into myListView; nothing in this class fills pointList.
				InitPointDetailList.initRecommendHotel(pointList, AttractionDetailActivity.this, myListView);
				break;
			case MSG_PRE_DOWNLOAD_FINISH:
				// Reopens the download gate that initPhoto closed when it started the download.
				candownload=true;
				if(msg.obj !=null && sdpathofimagetodelete!=null)
				{
					// The set is consulted by initPhoto, which skips a download when the image key
					// is already in it.
					sdpathofimagetodelete.add((String)msg.obj);
				}else{
					if(!TextUtils.isEmpty(picUrl)&& imageViewTop!=null)
					{	
						// A null obj leads to a cache-only redraw of the cover image, which cannot
						// start another download.
						initPhotoTwo(picUrl, imageViewTop);
					}
				}

				break;

			default:
				break;
			}
			
			
		}
		
	}
	
	
	private Handler mHandler;
	
	private void initBackBtn(){
		Button backBtn = (Button)this.findViewById(R.id.btn_back);
		backBtn.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// Releases the dialog and views before finish; onDestroy will call doExit again.
				doExit();
				AttractionDetailActivity.this.finish();
				
			}
			
		});
	}
	
	/**
	 * Shows a cached bitmap right away; otherwise starts at most one DownloadTask while
	 * candownload is true, and the image is drawn later from MSG_PRE_DOWNLOAD_FINISH.
	 */
	private void initPhoto(String image, ImageView iv)
	{
		if (!TextUtils.isEmpty(image))
		{
			if (iv != null)
			{
				Bitmap bitmap=BitmapManager.getBitmap(image);
				if(bitmap==null)
				{
					// The set must be non-null here, as it is after onCreate.
					if(!sdpathofimagetodelete.contains(image)&&candownload)
					{
						// The local file path is derived from the remote URL under the hotel
						// picture folder.
						String path = DataPreload.convertRemoteUrlToSdPath("/sdcard/quavemex/picture/hotel/",image ,1);

						new DownloadTask(image, 5, path, mHandler,
								MSG_PRE_DOWNLOAD_FINISH, 3, 120, 90).start();
						// Closed until the finish message, onResume with a connection, or a new
						// onCreate sets it back to true.
						candownload=false;
					}

				}else{
					iv.setImageBitmap(bitmap);
				}
			} 

		}
	}
	
	/**
	 * Only reads the BitmapManager cache and never downloads, so a missing bitmap leaves the view
	 * unchanged.
	 */
	private void initPhotoTwo(String image, ImageView iv)
	{
		if (!TextUtils.isEmpty(image))
		{
			if (iv != null)
			{
				Bitmap bitmap=BitmapManager.getBitmap(image);
				if(bitmap!=null)
				{
					iv.setImageBitmap(bitmap);
				}
			} 

		}
	}
	private Button gotobuy;
	/**
	 * Static, so it is shared by every instance of this activity.
	 */
	public static boolean candownload;
	/**
	 * Static and replaced by each onCreate, so a newer instance discards the older instance's
	 * entries.
	 */
	public static Set<String> sdpathofimagetodelete;
	
	private List<View> ticketPriceViewList;
	private List<View> trafficInfoViewList;
	private List<View> ticketViewList;
	private List<View> typeViewList;
	private List<View> businessTimeViewList;
	
	@Override
	public void onPause() {
		// Stops new image downloads while the page is in the background.
		candownload=false;
		super.onPause();
	}
	
	@Override
	public void onResume() {
		// Downloads are re-allowed only with a connection; otherwise the gate stays as it was and
		// a toast is shown.
		if(DataPreload.NetWorkStatusSimple(this)){
			candownload=true;
		}else{
			Toast.makeText(this,"无网络连接，请检查网络状态",Toast.LENGTH_SHORT).show();
		}
		
		super.onResume();
	}
	
}
