/*
 * Draws one permission card: a rounded white row with an icon in a coloured circle on the left,
 * and a column with a title, a status text and an optional button on the right. One flag, granted,
 * drives all three parts that change: the circle colour, which of the two texts is shown, and
 * whether the button appears. The widget holds no state, so the caller owns the permission state
 * and must recompose with a new granted value after btnClick runs.
 */
package pear.to.pear.test.last.p2plasttest.ui.transferprocess.permissionscreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.ui.theme.dark
import pear.to.pear.test.last.p2plasttest.ui.theme.darkBlue
import pear.to.pear.test.last.p2plasttest.ui.theme.darkGray
import pear.to.pear.test.last.p2plasttest.ui.theme.mulishFamily
import pear.to.pear.test.last.p2plasttest.ui.theme.Salad
import pear.to.pear.test.last.p2plasttest.ui.widgets.DefaultBlueButton

/**
 * Stateless composable, and imageRes must be a drawable resource id that painterResource can load.
 */
@Composable
fun PermissionWidget(
    modifier: Modifier = Modifier,
    granted: Boolean,
    imageRes : Int,
    textWithoutPermission: String,
    textWithPermission: String,
    title: String,
    btnClick :() -> Unit
) {
    // Top alignment keeps the icon level with the title even when the status text wraps onto
    // several lines.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(16.dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // The icon circle turns from darkBlue to Salad when granted; the Box has no end padding
        // inside the circle beyond the image's 8.dp, so the circle size follows the drawable's own
        // size.
        Box(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 12.dp)
                .background(
                    if (!granted) darkBlue else Salad,
                    CircleShape
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // A null contentDescription makes accessibility services skip the icon and read only
            // the texts beside it.
            Image(
                painter = painterResource(id = imageRes),
                modifier = Modifier.padding(8.dp),
                contentDescription = null,
            )
        }
        // There is no start padding here because the Box's 12.dp end padding already separates the
        // icon from the text.
        Column(
            modifier = Modifier.padding(top = 16.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = dark,
                fontSize = 14.sp,
                fontWeight = FontWeight.W700,
                fontFamily = mulishFamily
            )
            // For example, granted true shows textWithPermission and granted false shows
            // textWithoutPermission.
            val text = if (granted) textWithPermission else textWithoutPermission
            Text(
                text = text,
                color = darkGray,
                fontSize = 12.sp,
                fontWeight = FontWeight.W400,
                fontFamily = mulishFamily
            )
            // Once granted is true the button leaves the composition, so btnClick cannot be
            // triggered again unless granted goes back to false.
            if (!granted) {
                // The 39.dp end padding makes the button narrower than the text column, and its
                // label is read from the give_access string resource.
                DefaultBlueButton({ btnClick() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp, end = 39.dp),
                    text = stringResource(R.string.give_access)
                )
            }

        }

    }
}
